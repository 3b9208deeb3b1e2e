/*
 * Drives the image editor under Robolectric with native graphics, so real pixel values can be
 * read. Each test opens the sample image, taps entries in the function list (rv_func) and in the
 * tool, colour or mosaic lists that function shows, presses apply, and checks pixels of the main
 * bitmap. The helpers idle the main looper after taps because list rows and updates are posted
 * rather than done at once.
 */
package com.valtaza.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.adapter.StickerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

/** The editor opened on the sample image (240x160, red / green / blue / yellow quarters). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgEditActivityTest {
    /**
     * Rebuilt by open before every test, so no state carries over between tests.
     */
    private ImgEditActivity activity;

    @Before
    public void open() {
        // The path is relative, so it resolves against the directory the tests run in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgEditActivity.class)
                .putExtra(ImgEditActivity.EXTRA_PATH, "src/test/resources/imgedit/sample.png");
        activity = Robolectric.buildActivity(ImgEditActivity.class, intent).setup().get();
    }

    private View item(int listId, int position) {
        // Idling first lets the RecyclerView lay out its rows. If the row is not bound yet,
        // findViewHolderForAdapterPosition returns null and the itemView access fails.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int listId, int position) {
        item(listId, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Apply commits what is shown into the main bitmap, which getMainBit returns afterwards.
     */
    private void apply() {
        activity.findViewById(R.id.tv_apply).performClick();
    }

    /**
     * This is the bitmap currently in the preview view, which can be a filtered copy rather than
     * the main bitmap.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) activity.mImgView.getDrawable()).getBitmap();
    }

    @Test
    public void filterShowsFilteredPixelsPosZeroRestoresAndApplyKeepsThem() {
        Bitmap main = activity.getMainBit();
        // (10,10) lies inside the top-left quarter, so this pixel is a single region colour of the
        // sample.
        int red = main.getPixel(10, 10);
        click(R.id.rv_func, 0);
        // Filter tool 1 must change the pixel into one whose red and blue channels are equal.
        click(R.id.rv_tool, 1);
        int gray = shown().getPixel(10, 10);
        assertNotEquals(red, gray);
        assertEquals(Color.red(gray), Color.blue(gray));
        // Tool 0 puts back the very same main bitmap object, not an equal copy, which is why
        // assertSame is used.
        click(R.id.rv_tool, 0);
        assertSame(main, shown());
        // Tool 3, once applied, turns each channel c of the original pixel into 255 - c.
        click(R.id.rv_tool, 3);
        apply();
        assertEquals(Color.rgb(255 - Color.red(red), 255 - Color.green(red), 255 - Color.blue(red)),
                activity.getMainBit().getPixel(10, 10));
    }

    @Test
    public void cropByRatioGivesThatRatiosSizeAndFullAtOnceKeepsThePicture() {
        Bitmap main = activity.getMainBit();
        // Opening crop and applying without choosing a ratio keeps the full 240x160 picture and
        // the same corner pixel.
        click(R.id.rv_func, 1);
        apply();
        assertEquals(240, activity.getMainBit().getWidth());
        assertEquals(160, activity.getMainBit().getHeight());
        assertEquals(main.getPixel(0, 0), activity.getMainBit().getPixel(0, 0));
        click(R.id.rv_func, 1);
        // Ratio tool 1 gives 160x160, a square as tall as the 240x160 picture.
        click(R.id.rv_tool, 1);
        apply();
        assertEquals(160, activity.getMainBit().getWidth());
        assertEquals(160, activity.getMainBit().getHeight());
    }

    @Test
    public void appliedStickerAppearsInTheImage() throws Exception {
        // Function 2 fills the tool list with a StickerAdapter whose items are asset paths.
        // Clicking the first row's img adds that sticker. After apply, the picture's centre pixel
        // (120,80) must equal the sticker's own pixel at (32,32).
        click(R.id.rv_func, 2);
        RecyclerView list = activity.findViewById(R.id.rv_tool);
        String path = ((StickerAdapter) list.getAdapter()).items.get(0);
        item(R.id.rv_tool, 0).findViewById(R.id.img).performClick();
        apply();
        try (InputStream in = activity.getAssets().open(path)) {
            Bitmap sticker = BitmapFactory.decodeStream(in);
            assertEquals(sticker.getPixel(32, 32), activity.getMainBit().getPixel(120, 80));
        }
    }

    /** A blue stroke across the middle, applied. */
    private void stroke() {
        // Function 3 is paint, and colour row 4 is the colour the later tests expect as
        // Color.BLUE.
        click(R.id.rv_func, 3);
        click(R.id.rv_color, 4);
        ViewGroup work = activity.findViewById(R.id.fl_work);
        // The stroke runs at half the work area's height, from 20 px inside the left edge to 20 px
        // inside the right edge. The checks at (120,80) rely on this line crossing the picture's
        // centre.
        float y = work.getHeight() / 2f;
        // DOWN, MOVE and UP share one timestamp and together make a single stroke.
        long now = SystemClock.uptimeMillis();
        work.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, y, 0));
        work.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, work.getWidth() - 20, y, 0));
        work.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, work.getWidth() - 20, y, 0));
        apply();
    }

    @Test
    public void paintDrawsAStrokeInTheChosenColour() {
        stroke();
        assertEquals(Color.BLUE, activity.getMainBit().getPixel(120, 80));
        // The pixel at (10,10) lies away from the stroke and must keep its expected colour,
        // showing that only the line was drawn.
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), activity.getMainBit().getPixel(10, 10));
    }

    @Test
    public void saveHandsTheEditedPictureBack() {
        stroke();
        // Save finishes the activity with RESULT_OK and a RESULT_PATH extra naming a file.
        // Decoding that file shows that both the stroke and the untouched corner were written.
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(ImgEditActivity.RESULT_PATH);
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(Color.BLUE, saved.getPixel(120, 80));
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), saved.getPixel(10, 10));
    }

    @Test
    public void mosaicListHighlightsTheChosenOne() {
        click(R.id.rv_func, 3);
        // After mosaic 1 is chosen, its icon is fully opaque while the others are dimmed to 0.3.
        // The delta of 0 demands exact values.
        click(R.id.rv_mosaic, 1);
        assertEquals(1f, item(R.id.rv_mosaic, 1).findViewById(R.id.iv_img).getAlpha(), 0);
        assertEquals(0.3f, item(R.id.rv_mosaic, 0).findViewById(R.id.iv_img).getAlpha(), 0);
    }
}
