/*
 * Tests the favourites screen against data saved through AppUtil under a gson list type. store
 * writes a given number of entries and then opens MyLikeActivity so it loads them, and stored
 * reads the saved list back after each action. The tests cover the home entry, manage mode with
 * single and select-all deletion, the warning when nothing is selected, and the reload after the
 * detail screen reports a change.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import stark.common.basic.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.MyLikeActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.bean.CollectBean;

import sanu.dahu.cmak.R;

/** The favourites screen: open from home, manage, select, select all, delete, detail and reload. */
@RunWith(RobolectricTestRunner.class)
public class MyLikeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The TypeToken keeps the List<CollectBean> element type, so saving and reading use the same
     * generic type.
     */
    private final java.lang.reflect.Type type = new TypeToken<List<CollectBean>>() {}.getType();
    private Activity like;

    private void store(int count) {
        List<CollectBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // URLs are numbered by index so a test can tell which entries survived. Every entry
            // starts unselected (false).
            list.add(new CollectBean("http://127.0.0.1:1/" + i + ".jpg", false));
        }
        AppUtil.saveObject(context, list, type);
        // The activity is built after saving, so its first load sees the stored list.
        like = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
    }

    private List<CollectBean> stored() {
        return (List<CollectBean>) AppUtil.readObject(context, type);
    }

    private void click(int id) {
        // Idling lets posted updates land before the assertions run.
        like.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeEntryOpensFavourites() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvMyLike).performClick();
        assertEquals(MyLikeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manageSelectOneSelectAllAndDelete() {
        store(3);
        RecyclerView grid = like.findViewById(R.id.rvLike);
        assertEquals(3, grid.getAdapter().getItemCount());
        click(R.id.tvLikeManage);
        assertEquals(View.VISIBLE, like.findViewById(R.id.llEdit).getVisibility());
        // Manage mode shows llEdit and the selection markers. Marking row 1 and deleting leaves 2
        // entries, the second being 2.jpg, so exactly 1.jpg was removed and the removal toast was
        // shown.
        View marker = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPicSelector);
        assertEquals(View.VISIBLE, marker.getVisibility());
        marker.performClick();
        click(R.id.ivLikeDelete);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().size());
        assertEquals("http://127.0.0.1:1/2.jpg", stored().get(1).url);
        // Select all relabels its button. Deleting then empties storage and shows llEmpty.
        click(R.id.tvLikeSelectAll);
        assertEquals("取消全选", ((TextView) like.findViewById(R.id.tvLikeSelectAll)).getText().toString());
        click(R.id.ivLikeDelete);
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, like.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void deleteWithNothingSelectedAsksForASelection() {
        store(2);
        click(R.id.tvLikeManage);
        // Deleting with no selection only shows a toast, and both entries stay stored.
        click(R.id.ivLikeDelete);
        assertEquals("请先选择要删除的壁纸", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().size());
    }

    @Test
    public void detailOpensAndAChangedFavouriteReloadsTheList() {
        store(2);
        RecyclerView grid = like.findViewById(R.id.rvLike);
        // Tapping row 0 opens the detail screen and sets the static wallpaperDetailsUrl to that
        // row's URL.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(like).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/0.jpg", WallpaperDetailActivity.wallpaperDetailsUrl);
        // Storage is cut to one entry before the result arrives. KEY_CLICK_COLLECT set to true
        // must make the list read storage again, so it shrinks to 1 item.
        AppUtil.saveObject(context, stored().subList(1, 2), type);
        shadowOf(like).receiveResult(detail, Activity.RESULT_OK,
                new Intent().putExtra(WallpaperDetailActivity.KEY_CLICK_COLLECT, true));
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
