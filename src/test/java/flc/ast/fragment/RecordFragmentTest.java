/*
 * Checks the record tab of HomeActivity against PNG files written into the folder it lists. Each
 * file gets its own modification time, so the expected order is known. The tests switch to the tab
 * through records(), reach a row's dialogs through more() and renameDialog(), and read the list's
 * order from the adapter's data with names(). Rename failures are checked through toasts, while
 * renames and deletes are checked through the files left in the folder.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static flc.ast.Ui.click;
import static flc.ast.Ui.idle;
import static flc.ast.Ui.pick;
import static flc.ast.Ui.started;
import static flc.ast.Ui.toast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.HomeActivity;
import flc.ast.activity.RecordDetailActivity;
import flc.ast.adapter.RecordStyleAdapter;
import flc.ast.bean.RecordBean;

import sanu.dahu.cmak.R;

/** The saved-drawings page of the home screen: list, open, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    /**
     * Files written here by png() are what the page lists.
     */
    private final File folder = new File(PathUtils.getFilesPathExternalFirst() + "/XXDPaint");

    @Test
    public void listsNewestFirstReloadsWhenShownAndOpensOne() throws Exception {
        HomeActivity home = records();
        // Before any file is written, the page shows its empty view and hides the list.
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rvRecord).getVisibility());
        // Times are in milliseconds. new, mid and old are whole seconds apart, so they must list
        // newest first.
        png("old.png", 1000_000);
        png("new.png", 3000_000);
        png("mid.png", 2000_000);
        // 500 000 and 500 400 ms fall in the same second. The test expects these two in the order
        // the folder listing gives, not in the order of their milliseconds.
        png("tie1.png", 500_000);
        png("tie2.png", 500_400);
        // Leaving the tab and coming back reloads the list, so the files written after it first
        // opened appear.
        click(home, R.id.tvHome);
        click(home, R.id.tvRecord);
        assertEquals(View.GONE, home.findViewById(R.id.emptyView).getVisibility());
        List<String> listed = new ArrayList<>();
        for (File file : FileUtils.listFilesInDir(folder, false)) {
            if (file.getName().startsWith("tie")) {
                listed.add(file.getName());
            }
        }
        // The three dated files come first, newest first, followed by the tied pair.
        listed.addAll(0, List.of("new.png", "mid.png", "old.png"));
        assertEquals(listed, names(home));
        // Position 1 is mid.png, whose full path must be handed over in
        // RecordDetailActivity.sPhotoPath.
        pick(home, R.id.rvRecord, 1);
        started(RecordDetailActivity.class);
        assertEquals(new File(folder, "mid.png").getPath(), RecordDetailActivity.sPhotoPath);
        Activity detail = Robolectric.buildActivity(RecordDetailActivity.class).setup().get();
        ImageView photo = detail.findViewById(R.id.ivRecordPhoto);
        // The photo loads asynchronously. The test allows up to 100 rounds of idling plus a 20 ms
        // sleep, about 2 s, before the drawable must be there.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            idle(1);
            Thread.sleep(20);
        }
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void renameChecksTheNameAndRenamesTheFile() throws Exception {
        png("first.png", 2000_000);
        png("second.png", 1000_000);
        HomeActivity home = records();
        View rename = renameDialog(home);
        // An empty name is refused before anything else is checked.
        click(rename, R.id.ivRenameConfirm);
        assertEquals("请先输入新名称", toast());
        ((EditText) rename.findViewById(R.id.etInputName)).setText("second");
        // "second" is refused as an existing file because second.png is already in the folder.
        click(rename, R.id.ivRenameConfirm);
        assertEquals("已经有该文件了，请换一个名称", toast());
        ((EditText) rename.findViewById(R.id.etInputName)).setText("no/such");
        // A name with a slash fails the rename. The dialog is then opened again for the next try.
        click(rename, R.id.ivRenameConfirm);
        assertEquals("重命名失败，该格式不支持重命名", toast());
        rename = renameDialog(home);
        ((EditText) rename.findViewById(R.id.etInputName)).setText("   ");
        click(rename, R.id.ivRenameConfirm);
        // A blank name fails the same way, and no file named by the blanks is created.
        assertEquals("重命名失败，该格式不支持重命名", toast());
        assertFalse(new File(folder, "   .png").exists());
        rename = renameDialog(home);
        ((EditText) rename.findViewById(R.id.etInputName)).setText("third");
        click(rename, R.id.ivRenameConfirm);
        assertEquals("重命名成功!", toast());
        // The renamed file keeps its time, so it stays first in the list.
        assertEquals(List.of("third.png", "second.png"), names(home));
        assertFalse(new File(folder, "first.png").exists());
    }

    @Test
    public void deleteRemovesTheFileAndReloads() throws Exception {
        png("gone.png", 2000_000);
        png("kept.png", 1000_000);
        HomeActivity home = records();
        more(home);
        // Delete in the same dialog removes the file, and the list reloads without it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvEditDelete);
        assertFalse(new File(folder, "gone.png").exists());
        assertEquals(List.of("kept.png"), names(home));
    }

    /**
     * Builds the home screen and switches to the record tab.
     */
    private static HomeActivity records() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tvRecord);
        return home;
    }

    private static void more(HomeActivity home) {
        RecyclerView rv = home.findViewById(R.id.rvRecord);
        // Idling lets the list bind before row 0's view holder is read. The later idle lets the
        // dialog open.
        idle(3);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRecordMore).performClick();
        idle(1);
    }

    /** The rename dialog of the first row, reached through its more button. */
    private static View renameDialog(HomeActivity home) {
        more(home);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvEditRename);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Reads the adapter's data rather than the views, so rows that are not laid out still count.
     */
    private static List<String> names(HomeActivity home) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = home.findViewById(R.id.rvRecord);
        for (RecordBean bean : ((RecordStyleAdapter) rv.getAdapter()).getData()) {
            names.add(bean.fileBean.getName());
        }
        return names;
    }

    private void png(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified returns false when the time cannot be set, which would make the ordering
        // checks meaningless.
        assertTrue(file.setLastModified(modified));
    }
}
