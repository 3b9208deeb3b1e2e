/*
 * Tests the wallpaper detail screen, which is launched without extras and reads the URL from the
 * static WallpaperDetailActivity.wallpaperDetailsUrl set in setUp. Download must write one JPEG to
 * public Pictures, the like icon toggles an entry in the list kept by
 * AppUtil.saveObject/readObject and reports it in the result intent, and both preview buttons
 * start their preview activity on the same URL. Network and image work finish on real threads, so
 * completion is awaited with Wait.until polling the main looper.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import stark.common.basic.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.HomePreviewActivity;
import flc.ast.activity.LockPreviewActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.bean.CollectBean;

import sanu.dahu.cmak.R;

/** The wallpaper detail: download, favourite and the two previews. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String url;

    @Before
    public void setUp() {
        url = standin.StandInServer.start() + "/resource/image/5e1f/4.jpg";
        // Set before any buildActivity call, because each test launches the screen with no intent
        // and only this static field names the wallpaper.
        WallpaperDetailActivity.wallpaperDetailsUrl = url;
    }

    /**
     * Reads the favourites list with the same TypeToken that
     * unfavouriteRemovesAdjacentDuplicatesToo uses to save it; the cast is unchecked.
     */
    private List<CollectBean> stored() {
        return (List<CollectBean>) AppUtil.readObject(context, new TypeToken<List<CollectBean>>() {}.getType());
    }

    @Test
    public void downloadStoresTheImageInPublicPictures() throws Exception {
        // Granted before the click, as for a user who has already allowed storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Activity detail = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        detail.findViewById(R.id.ivDownloadIcon).performClick();
        // Polls up to 600 times with a 50 ms sleep each, about 30 s, until the latest toast equals
        // the download_success string; if it never does, Wait fails with an AssertionError.
        Wait.until(() -> context.getString(R.string.download_success).equals(ShadowToast.getTextOfLatestToast()));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        // Exactly one .jpg must be present, so the download writes a single file.
        assertEquals(1, files.length);
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, which shows the file holds image bytes
        // rather than some other response body.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(bytes, 2));
    }

    @Test
    public void favouritePersistsAcrossARestartOfTheScreen() {
        ActivityController<WallpaperDetailActivity> first = Robolectric.buildActivity(WallpaperDetailActivity.class).setup();
        first.get().findViewById(R.id.ivLikeIcon).performClick();
        first.get().onBackPressed();
        // Back must hand the like state to the caller: the result intent's KEY_CLICK_COLLECT extra
        // must be true.
        assertTrue(shadowOf(first.get()).getResultIntent().getBooleanExtra(WallpaperDetailActivity.KEY_CLICK_COLLECT, false));
        // The first screen is destroyed before the second opens, so the second can learn the like
        // state only from what was stored.
        first.destroy();
        Activity second = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        assertTrue(second.findViewById(R.id.ivLikeIcon).isSelected());
        second.findViewById(R.id.ivLikeIcon).performClick();
        Activity third = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        // The second click removes the favourite, so a third launch shows the icon unselected and
        // the stored list is empty.
        assertFalse(third.findViewById(R.id.ivLikeIcon).isSelected());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void unfavouriteRemovesAdjacentDuplicatesToo() {
        // Two equal entries next to each other plus one other URL: a single unfavourite click must
        // remove both copies, leaving only "other".
        AppUtil.saveObject(context, Arrays.asList(new CollectBean(url, false), new CollectBean(url, false), new CollectBean("other", false)),
                new TypeToken<List<CollectBean>>() {}.getType());
        Activity detail = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        detail.findViewById(R.id.ivLikeIcon).performClick();
        assertEquals(1, stored().size());
        assertEquals("other", stored().get(0).url);
    }

    @Test
    public void bothPreviewsOpenWithTheWallpaper() throws Exception {
        Activity detail = Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
        detail.findViewById(R.id.ivPreviewIcon).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llPreview).getVisibility());
        int[] buttons = {R.id.tvHomePreview, R.id.tvLockPreview};
        List<Class<? extends Activity>> types = Arrays.asList(HomePreviewActivity.class, LockPreviewActivity.class);
        // Index 0 pairs tvHomePreview with HomePreviewActivity, index 1 pairs tvLockPreview with
        // LockPreviewActivity; each preview is launched with the intent the detail screen started,
        // and its image must load.
        for (int i = 0; i < 2; i++) {
            detail.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(types.get(i).getName(), next.getComponent().getClassName());
            Activity preview = Robolectric.buildActivity(types.get(i), next).setup().get();
            android.widget.ImageView image = preview.findViewById(R.id.ivPreview);
            Wait.until(() -> image.getDrawable() != null);
        }
        // The preview screens also take the wallpaper through static fields, and both must hold
        // the detail screen's URL.
        assertEquals(url, HomePreviewActivity.HomePhotoUrl);
        assertEquals(url, LockPreviewActivity.PhotoUrl);
    }
}
