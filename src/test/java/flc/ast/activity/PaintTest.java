/*
 * Tests the four painting screens. Each is opened from HomeActivity through a button or a template
 * row, then given a pen size and a colour, drawn on with a synthetic touch stroke, and saved.
 * save() grants the storage permission, waits for the success toast and decodes the one new PNG in
 * XXDPaint, so pixels at known points can be compared with expected colours. Native graphics mode
 * makes drawing produce real pixels. A further test refuses the permission and checks that no file
 * appears.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static flc.ast.Ui.click;
import static flc.ast.Ui.idle;
import static flc.ast.Ui.pick;
import static flc.ast.Ui.started;
import static flc.ast.Ui.toast;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import flc.ast.HomeActivity;

import sanu.dahu.cmak.R;

/** The four painting screens, opened from the home page, drawn on and saved into XXDPaint. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the difference between listings before and after a save is used, so files left here by
     * earlier tests do not matter.
     */
    private final File folder = new File(PathUtils.getFilesPathExternalFirst() + "/XXDPaint");

    @Test
    public void freePaintDrawsErasesUndoesAndSavesWithBackgroundAndSticker() throws Exception {
        Activity a = open(R.id.tvFreePaint, FreePaintActivity.class);
        ((SeekBar) a.findViewById(R.id.sbPenSize)).setProgress(20);
        click(a, R.id.rlPen);
        pick(a, R.id.rvPenColor, 2);
        View area = a.findViewById(R.id.paintArea);
        // A horizontal stroke along y=30 from x=20 to 200. The eraser stroke below runs vertically
        // at x=110 from y=5 to 55, crossing it at (110,30).
        stroke(area, 20, 30, 200, 30);
        assertTrue(a.findViewById(R.id.ivBack).isSelected());
        click(a, R.id.ivEraser);
        stroke(area, 110, 5, 110, 55);
        click(a, R.id.ivBack);
        // After the stroke, ivBack is selected (undo available). Undoing the erase selects
        // ivAhead, and redoing it clears ivAhead because nothing is left to redo.
        assertTrue(a.findViewById(R.id.ivAhead).isSelected());
        click(a, R.id.ivAhead);
        assertFalse(a.findViewById(R.id.ivAhead).isSelected());
        click(a, R.id.ivPaintBackGround);
        click(a, R.id.ivSticker);
        pick(a, R.id.rvSticker, 0);
        Bitmap png = save(a);
        // (60,30) lies on the stroke away from the erased gap, so it keeps the pen colour;
        // (110,30) lies where the redone erase cut the stroke, so it must show a different colour.
        assertEquals(Color.parseColor("#DF4467"), png.getPixel(60, 30));
        assertEquals(Color.parseColor("#99BC44"), png.getPixel(110, 30));
        assertTrue(shows(png, Color.parseColor("#E53935")));
    }

    @Test
    public void funnyPaintSavesStrokeOnPictureBackgroundWithSticker() throws Exception {
        Activity a = open(R.id.tvFunnyPaint, FunnyPaintActivity.class);
        ((SeekBar) a.findViewById(R.id.seekBarSize)).setProgress(20);
        click(a, R.id.rlPen);
        pick(a, R.id.rvPenColors, 3);
        stroke(a.findViewById(R.id.layoutCanvas), 20, 30, 200, 30);
        click(a, R.id.ivEraser);
        stroke(a.findViewById(R.id.layoutCanvas), 110, 5, 110, 55);
        // Here the erase is undone and not redone, so (110,30) must keep the stroke colour, while
        // (110,80), below the stroke, shows the picture background chosen with ivBg2.
        click(a, R.id.ivBack);
        click(a, R.id.ivBackgroundImage);
        click(a, R.id.ivBg2);
        click(a, R.id.ivSticker);
        pick(a, R.id.rvStickers, 0);
        Bitmap png = save(a);
        assertEquals(Color.parseColor("#0D3478"), png.getPixel(110, 30));
        assertEquals(Color.parseColor("#E3F2FD"), png.getPixel(110, 80));
        assertTrue(shows(png, Color.parseColor("#FF7043")));
        // The on-screen sticker view is drawn into its own bitmap and must contain gray pixels;
        // the saved PNG is checked only for the sticker's own colour.
        View stickers = a.findViewById(R.id.stickerView);
        Bitmap shown = Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888);
        stickers.draw(new Canvas(shown));
        assertTrue(shows(shown, Color.GRAY));
    }

    @Test
    public void ordinaryPaintSavesStrokeOnBackgroundColour() throws Exception {
        Activity a = open(R.id.tvOrdinaryPaint, OrdinaryPaintActivity.class);
        ((SeekBar) a.findViewById(R.id.sbSize)).setProgress(20);
        click(a, R.id.rlPen);
        pick(a, R.id.rvPenColor, 5);
        stroke(a.findViewById(R.id.paintContent), 20, 30, 200, 30);
        click(a, R.id.ivPaintBackGround);
        pick(a, R.id.rvBackgroundColor, 3);
        Bitmap png = save(a);
        // (60,30) is on the stroke in pen row 5's colour; (60,80) is off it and shows background
        // row 3's colour.
        assertEquals(Color.parseColor("#8BDEFA"), png.getPixel(60, 30));
        assertEquals(Color.parseColor("#DF4467"), png.getPixel(60, 80));
    }

    @Test
    public void templateFromHomeIsColouredWithItsPaletteAndSaved() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pick(home, R.id.rvTemplate, 3);
        // Picking template row 3 on the home page must set the static sCurrentImage to 3 before
        // the detail screen is launched.
        assertEquals(3, ColorPaintDetailActivity.sCurrentImage);
        Activity a = Robolectric.buildActivity(ColorPaintDetailActivity.class, started(ColorPaintDetailActivity.class)).setup().get();
        ((SeekBar) a.findViewById(R.id.sbPenSize)).setProgress(20);
        click(a, R.id.rlPen);
        pick(a, R.id.rvPenColor, 1);
        stroke(a.findViewById(R.id.paintLayout), 20, 30, 200, 30);
        Bitmap png = save(a);
        assertEquals(Color.parseColor("#D55556"), png.getPixel(60, 30));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivPaintLittle).getVisibility());
    }

    @Test
    public void refusedPermissionShowsToastAndWritesNothing() throws Exception {
        Activity a = open(R.id.tvFreePaint, FreePaintActivity.class);
        stroke(a.findViewById(R.id.paintArea), 20, 30, 200, 30);
        // With the permission denied, the save click starts an activity to ask for it. The test
        // builds that activity and delivers a denial with request code 1.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Set<String> before = names();
        click(a, R.id.ivTopSave);
        Intent request = shadowOf(app).getNextStartedActivity();
        Activity asking = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName())
                .asSubclass(Activity.class), request).setup().get();
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // 20 frames of 20 ms advance the looper by 400 ms for the toast. The folder listing must
        // be the same as before the click.
        idle(20);
        assertEquals("没有该权限将无法保存图片", toast());
        assertEquals(before, names());
    }

    private Activity open(int entry, Class<? extends Activity> type) {
        // Builds a fresh HomeActivity each time; started() asserts that the entry button launched
        // the expected type, and its intent starts the screen.
        click(Robolectric.buildActivity(HomeActivity.class).setup().get(), entry);
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static void stroke(View area, float x1, float y1, float x2, float y2) {
        // All three events share t as down time and event time. The move goes to the midpoint,
        // e.g. (110,30) for (20,30)-(200,30), and idle(1) then advances the looper by 20 ms.
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
        idle(1);
    }

    /** Saves with the permission granted; the new PNG in XXDPaint, after the success toast. */
    private Bitmap save(Activity a) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Set<String> before = names();
        click(a, R.id.ivTopSave);
        // Polls up to 200 times, each 20 ms of looper time plus a 20 ms sleep. If the toast never
        // comes the loop just ends, and the single-new-file assert below fails instead.
        for (int i = 0; i < 200 && !"图片保存成功".equals(toast()); i++) {
            idle(1);
            Thread.sleep(20);
        }
        Set<String> added = names();
        added.removeAll(before);
        assertEquals(1, added.size());
        byte[] data = Files.readAllBytes(new File(folder, added.iterator().next()).toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Whether some pixel of the picture has the colour (a sticker's). */
    private static boolean shows(Bitmap png, int color) {
        // Compares full ARGB values, alpha included, so only exactly matching pixels count and
        // blended edge pixels do not.
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        return Arrays.stream(pixels).anyMatch(p -> p == color);
    }

    private Set<String> names() {
        // File.list returns null when the folder does not exist yet, which is read as an empty
        // listing before the first save.
        String[] list = folder.list();
        return new HashSet<>(list == null ? Arrays.<String>asList() : Arrays.asList(list));
    }
}
