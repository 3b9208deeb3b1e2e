/*
 * Tests the OCR screens in turn: the take-picture screen (flash toggle, opening the picker,
 * closing), the crop screen opened from a picked image, recognition that leads to the result
 * screen, and that screen's fold, copy, translate and back actions. Before each test, setUp starts
 * StandInServer, grants the camera permission and puts a new OcrService into the static
 * ImgOcrEntry.ocrService. The helpers imported from PhotoToTextTest build bitmaps, take started
 * intents and wait for conditions.
 */
package com.valtaza.imgocr;

import static flc.ast.activity.PhotoToTextTest.bitmap;
import static flc.ast.activity.PhotoToTextTest.next;
import static flc.ast.activity.PhotoToTextTest.toast;
import static flc.ast.activity.PhotoToTextTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.OcrPlatform;
import com.valtaza.imgocr.api.OcrService;
import com.valtaza.picselect.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgOcrTest {

    @Before
    public void setUp() {
        standin.StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The service is replaced for every test, since ocrService is static and would otherwise
        // carry over from one test to the next.
        ImgOcrEntry.ocrService = new OcrService(new OcrConfig(OcrPlatform.BAIDU, "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY"));
    }

    /** The picker's answer: one pick at the uri. */
    private static Intent picked(String uri) {
        // The single entity is wrapped in an ArrayList because the extra is stored as a
        // Serializable list under RESULT_SELECTED, the key the take screen reads.
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setUri(uri);
        return new Intent().putExtra(PictureSelectActivity.RESULT_SELECTED, new ArrayList<>(Collections.singletonList(entity)));
    }

    @Test
    public void takePictureScreenTogglesFlashOpensThePickerAndCloses() throws Exception {
        ImgOcrTakePicActivity take = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        CameraView camera = take.findViewById(R.id.cameraView);
        // Each click on iv_flash flips both its selected state and the camera flash between ON and
        // OFF.
        take.findViewById(R.id.iv_flash).performClick();
        assertTrue(take.findViewById(R.id.iv_flash).isSelected());
        assertEquals(Flash.ON, camera.getFlash());
        take.findViewById(R.id.iv_flash).performClick();
        assertEquals(Flash.OFF, camera.getFlash());
        // The shutter is clicked before the gallery. The started activity checked next is the
        // picker, which is asked for at most one item through EXTRA_MAX given as the string "1".
        take.findViewById(R.id.iv_take_pic).performClick();
        take.findViewById(R.id.iv_gallery).performClick();
        Intent pick = shadowOf(take).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1", pick.getStringExtra(PictureSelectActivity.EXTRA_MAX));
        take.findViewById(R.id.iv_close).performClick();
        assertTrue(take.isFinishing());
    }

    @Test
    public void pickedPictureOpensTheCropScreenAndAFailedLoadToasts() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // A real PNG is written to the files directory so that the picked file URI can be decoded.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap("PICKED").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImgOcrTakePicActivity take = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        take.findViewById(R.id.iv_gallery).performClick();
        Intent pick = shadowOf(take).getNextStartedActivity();
        // Feeding the picker result back makes the take screen start the crop screen, which is
        // built from the intent next(take) returns. Its image view must show a bitmap 640 pixels
        // wide.
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, picked(Uri.fromFile(file).toString()));
        ImgOcrCropActivity crop = Robolectric.buildActivity(ImgOcrCropActivity.class, next(take)).setup().get();
        assertEquals(640, ((android.graphics.drawable.BitmapDrawable) ((ImageView) crop.findViewById(R.id.iv_img)).getDrawable()).getBitmap().getWidth());
        // A second result points at a file that does not exist and must end with the
        // handle_img_error string as the latest toast. waitFor repeats the check until it holds.
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, picked(Uri.fromFile(new File(file.getParent(), "none.png")).toString()));
        waitFor(() -> take.getString(R.string.handle_img_error).equals(toast()));
    }

    @Test
    public void cropIsRecognisedAndItsTextShown() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start receives the bitmap directly. Idling the looper before confirm lets the crop
        // screen's posted setup run first.
        ImgOcrCropActivity.start(host, bitmap("HELLO OCR 42"));
        ImgOcrCropActivity crop = Robolectric.buildActivity(ImgOcrCropActivity.class, next(host)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm must be disabled right after the click. The result screen must then show the
        // text the bitmap was drawn with.
        crop.findViewById(R.id.iv_confirm).performClick();
        assertFalse(crop.findViewById(R.id.iv_confirm).isEnabled());
        ImgOcrPhotoActivity photo = Robolectric.buildActivity(ImgOcrPhotoActivity.class, next(crop)).setup().get();
        assertEquals("HELLO OCR 42", ((TextView) photo.findViewById(R.id.tv_ret)).getText().toString());
    }

    /** The photo view on a picture and its text, opened as the crop screen opens it. */
    private static ImgOcrPhotoActivity photo(String text) throws Exception {
        // Works the way the crop screen opens the photo screen: a plain host activity calls start
        // with a bitmap and its text, and the started intent builds the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImgOcrPhotoActivity.start(host, bitmap(text), text);
        return Robolectric.buildActivity(ImgOcrPhotoActivity.class, next(host)).setup().get();
    }

    @Test
    public void resultCopiesTranslatesAndUnfolds() throws Exception {
        // Four lines give the result view, which starts limited to three lines, something to
        // unfold. Unfolding lifts the limit to Integer.MAX_VALUE and relabels the button to
        // ocr_fold.
        ImgOcrPhotoActivity photo = photo("一\n二\n三\n四");
        TextView ret = photo.findViewById(R.id.tv_ret);
        assertEquals(3, ret.getMaxLines());
        photo.findViewById(R.id.tv_unfold).performClick();
        assertEquals(Integer.MAX_VALUE, ret.getMaxLines());
        assertEquals(photo.getString(R.string.ocr_fold), ((TextView) photo.findViewById(R.id.tv_unfold)).getText().toString());
        // Copy places all four lines on the clipboard, not only the three that were shown.
        photo.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) photo.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一\n二\n三\n四", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Translation must replace each line with a copy prefixed "[en] ". waitFor polls because
        // the text arrives later.
        photo.findViewById(R.id.tv_translate).performClick();
        waitFor(() -> ret.getText().toString().equals("[en] 一\n[en] 二\n[en] 三\n[en] 四"));
    }

    @Test
    public void photoViewShowsThePictureAndGoesBack() throws Exception {
        ImgOcrPhotoActivity photo = photo("PHOTO");
        // The TitleBar's left view acts as back and finishes the screen.
        assertNotNull(((ImageView) photo.findViewById(R.id.photoView)).getDrawable());
        ((com.hjq.bar.TitleBar) photo.findViewById(R.id.titleBar)).getLeftView().performClick();
        assertTrue(photo.isFinishing());
    }
}
