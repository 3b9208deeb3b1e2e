/*
 * Drives the picture-to-text screens end to end under Robolectric. An album picture is chosen,
 * then cropped and recognised on ShootResultActivity, then checked and copied on
 * ProofreadActivity, and translated on TranslateActivity with a target picked on LanguageActivity.
 * Each step builds the next activity from the intent the previous one started, taken through
 * next(), which polls with waitFor while the main looper is idled. Several tests feed input
 * through static fields such as ShootResultActivity.tmpBitmap, ProofreadActivity.proofreadContent,
 * TranslateActivity.translateContent and ImgOcrEntry.ocrService, so these are set before the
 * activity is built. Toasts are read back through toast().
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.MediaStore;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.valtaza.imgocr.ImgOcrEntry;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.OcrPlatform;
import com.valtaza.imgocr.api.OcrService;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import sanu.dahu.cmak.R;
import stark.common.other.LanCode;
import standin.MediaStoreProvider;
import stark.common.basic.view.CropScanImgView;

/**
 * Native graphics mode makes Canvas draw real pixels, which the recognition test needs from
 * bitmap().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToTextTest {

    @Before
    public void setUp() {
        // Runs before every test, so StandInServer is started before any activity here is built.
        standin.StandInServer.start();
    }

    /** Black text on white. */
    public static Bitmap bitmap(String text) {
        // At text size 64 with the baseline at y 120, the glyphs stay inside the 200-pixel height,
        // and x 30 leaves a margin on the left.
        Bitmap bitmap = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        canvas.drawText(text, 30, 120, paint);
        return bitmap;
    }

    /** A picture of the text, saved as a PNG and put in the album. */
    static void picture(String text) throws Exception {
        // Named by the text's hashCode, so the same text always maps to the same file in the app's
        // files directory.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), text.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect for this format.
            bitmap(text).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // "media" is the MediaStore authority, so registering the provider under it routes the
        // insert below to that provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContentValues values = new ContentValues();
        // The album row points at the picture through its DATA path column.
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DATE_ADDED, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Idles the main looper (Rx work runs on threads) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so a condition that is already true returns
        // at once without idling. Each failed check sleeps 50 ms and idles the main looper. At the
        // 301st check i is 300 and the assertion fails, about 15 s in all.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 300);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity that the activity starts next. */
    public static Intent next(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda hand out the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call will not
        // see it again.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void albumPictureIsCroppedRecognisedAndProofread() throws Exception {
        // The picture must be in the album before ChoosePictureActivity is built, so that its list
        // shows it at position 0.
        picture("HELLO OCR 42");
        ChoosePictureActivity choose = Robolectric.buildActivity(ChoosePictureActivity.class).setup().get();
        // Idling lets the album load and bind its rows. Without it the view holder at position 0
        // would be null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView album = choose.findViewById(R.id.rvAlbum);
        album.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.findViewById(R.id.tvConfirm).performClick();
        ShootResultActivity result = Robolectric.buildActivity(ShootResultActivity.class, next(choose)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm starts recognition. The back press that follows is expected to keep the activity
        // open and show the exit tip instead.
        result.findViewById(R.id.ivShotResultConfirm).performClick();
        result.onBackPressed();
        assertFalse(result.isFinishing());
        assertEquals(result.getString(R.string.exit_tip_for_ocr), toast());
        // next waits until recognition ends and ProofreadActivity has been started.
        ProofreadActivity proofread = Robolectric.buildActivity(ProofreadActivity.class, next(result)).setup().get();
        TextView content = proofread.findViewById(R.id.tvProofreadContent);
        // The recognised text must match the drawn string exactly.
        assertEquals("HELLO OCR 42", content.getText().toString());
        proofread.findViewById(R.id.ivProofreadCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) proofread.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO OCR 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", toast());
    }

    @Test
    public void shotOrAlbumFromTheHomePage() throws Exception {
        flc.ast.HomeActivity home = Robolectric.buildActivity(flc.ast.HomeActivity.class).setup().get();
        home.findViewById(R.id.tvShoot).performClick();
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, next(home)).setup().get();
        // The transfer tab turns font mode off and moves the visible indicator from font to
        // transfer.
        shoot.findViewById(R.id.tvTextTransfer).performClick();
        assertFalse(shoot.isTakeFont);
        assertEquals(View.VISIBLE, shoot.findViewById(R.id.transferIndicator).getVisibility());
        assertEquals(View.INVISIBLE, shoot.findViewById(R.id.fontIndicator).getVisibility());
        // The shot button is clicked with no check of its own. The started activity asserted after
        // both clicks is the album picker.
        shoot.findViewById(R.id.ivShot).performClick();
        shoot.findViewById(R.id.ivAlbum).performClick();
        assertEquals(ChoosePictureActivity.class.getName(), next(shoot).getComponent().getClassName());
    }

    @Test
    public void noNetworkOnlyToasts() throws Exception {
        // tmpBitmap is static, so it is filled before the activity is built.
        ShootResultActivity.tmpBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ShootResultActivity result = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) result.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the ConnectivityManager report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        result.findViewById(R.id.ivShotResultConfirm).performClick();
        assertEquals("请先链接网络", toast());
        // The crop view never starts scanning without a network, so the toast is the only outcome.
        assertFalse(((CropScanImgView) result.findViewById(R.id.cropView)).isScanning);
    }

    @Test
    public void ocrFailureToastsAndAllowsARetry() throws Exception {
        ShootResultActivity.tmpBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ShootResultActivity result = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The shared OCR service is swapped for a Baidu one whose recognition the test expects to
        // be refused with "unknown client id".
        ImgOcrEntry.ocrService = new OcrService(new OcrConfig(OcrPlatform.BAIDU, "", ""));
        Thread.sleep(600);
        result.findViewById(R.id.ivShotResultConfirm).performClick();
        CropScanImgView crop = result.findViewById(R.id.cropView);
        // Scanning ends on failure too. The confirm button must then be enabled again so the user
        // can retry, and no activity may have been started.
        waitFor(() -> !crop.isScanning);
        assertTrue(result.findViewById(R.id.ivShotResultConfirm).isEnabled());
        assertEquals("unknown client id", toast());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void emptyTextIsNotTranslated() {
        // A text of only a space counts as empty for the translate button.
        ProofreadActivity.proofreadContent = " ";
        ProofreadActivity proofread = Robolectric.buildActivity(ProofreadActivity.class).setup().get();
        proofread.findViewById(R.id.ivProofreadTransfer).performClick();
        assertEquals("当前提取文字内容为空,请重新进行拍摄", toast());
        assertNull(shadowOf(proofread).getNextStartedActivity());
    }

    @Test
    public void translateModeOpensTranslationAndAnUnchangedCropReusesTheText() throws Exception {
        ShootResultActivity.tmpBitmap = bitmap("SEE YOU");
        // Translate mode sends the recognised text to TranslateActivity instead of
        // ProofreadActivity.
        ShootResultActivity.shotResultType = ShootResultActivity.TYPE_SHOT_RESULT_TRANSLATE;
        ShootResultActivity result = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600);
        result.findViewById(R.id.ivShotResultConfirm).performClick();
        assertEquals(TranslateActivity.class.getName(), next(result).getComponent().getClassName());
        // The text reaches TranslateActivity through its static translateContent.
        assertEquals("SEE YOU", TranslateActivity.translateContent);
        // Cleared, so that the check after the second confirm proves the text was handed over
        // again.
        TranslateActivity.translateContent = null;
        Thread.sleep(600);
        // With the crop unchanged, the second confirm must not scan again. The intent is read at
        // once, without waiting, and it carries the same text.
        result.findViewById(R.id.ivShotResultConfirm).performClick();
        assertFalse(((CropScanImgView) result.findViewById(R.id.cropView)).isScanning);
        assertEquals(TranslateActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertEquals("SEE YOU", TranslateActivity.translateContent);
    }

    @Test
    public void translationShowsTheAnswerAndCopiesItAfterTheMark() throws Exception {
        TranslateActivity.translateContent = "HELLO";
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        TextView result = translate.findViewById(R.id.tvTranslateResult);
        // The translation arrives asynchronously, so the test polls until the result view has
        // text.
        waitFor(() -> result.getText().length() > 0);
        assertEquals("HELLO", result.getText().toString());
        // Copy shows the copied mark first. After one second of looper time copyContainer is
        // visible again, and the clipboard holds the result.
        translate.findViewById(R.id.tvCopy).performClick();
        assertEquals(View.VISIBLE, translate.findViewById(R.id.ivCopied).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, translate.findViewById(R.id.copyContainer).getVisibility());
        ClipboardManager clipboard = (ClipboardManager) translate.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anotherLanguageIsMarkedConfirmedAndTranslatedIntoBackCancels() throws Exception {
        TranslateActivity.translateContent = "The cat is on the table";
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        TextView result = translate.findViewById(R.id.tvTranslateResult);
        waitFor(() -> result.getText().length() > 0);
        translate.findViewById(R.id.ivLanguageSelector).performClick();
        Intent pick = next(translate);
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, pick).setup().get();
        RecyclerView rows = language.findViewById(R.id.rvLanguages);
        shadowOf(Looper.getMainLooper()).idle();
        // Row i of the list holds the LanCode constant at ordinal i + 1, so each row is found at
        // its ordinal minus one. English starts out selected.
        assertTrue(rows.getChildAt(LanCode.EN.ordinal() - 1).findViewById(R.id.ivSelector).isSelected());
        // Clicking the Spanish row moves the single selection from English to Spanish.
        rows.getChildAt(LanCode.SPA.ordinal() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rows.getChildAt(LanCode.EN.ordinal() - 1).findViewById(R.id.ivSelector).isSelected());
        assertTrue(rows.getChildAt(LanCode.SPA.ordinal() - 1).findViewById(R.id.ivSelector).isSelected());
        // Confirm finishes with RESULT_OK, carrying the language's display name and its LanCode.
        language.findViewById(R.id.tvLanguageConfirm).performClick();
        Intent data = shadowOf(language).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        assertEquals("Spanish", data.getStringExtra("selectLanguageName"));
        assertEquals(LanCode.SPA, data.getSerializableExtra("selectItem"));
        // Hands the picker's result back to TranslateActivity as the answer to its pick request,
        // which leads to a new translation.
        shadowOf(translate).receiveResult(pick, Activity.RESULT_OK, data);
        // The retranslation into Spanish is detected by "gato" appearing in the result.
        waitFor(() -> result.getText().toString().contains("gato"));
        assertEquals("Spanish", ((TextView) translate.findViewById(R.id.tvLanguage)).getText().toString());
        // A second picker built on the same intent checks that its back button finishes with
        // RESULT_CANCELED.
        LanguageActivity cancelled = Robolectric.buildActivity(LanguageActivity.class, pick).setup().get();
        cancelled.findViewById(R.id.ivLanguageBack).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    /**
     * A toast with a custom view keeps its text in the android.R.id.message TextView. When there
     * is no toast or it has no view, the text comes from ShadowToast.getTextOfLatestToast.
     */
    public static String toast() {
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
