/*
 * Shows a captured bitmap under a crop overlay, then runs text recognition on the selected region
 * and routes the text to proofreading or translation. ShootActivity supplies the picture and the
 * mode through the static fields tmpBitmap and shotResultType. initData installs the OcrService
 * that onClickCallback requires. On confirm, the crop rectangle is converted from displayed-image
 * coordinates to bitmap pixels and clipped out, and OcrTask runs in the background. The callback
 * joins the recognized words and calls goImgOcrRet. The last crop rectangle, crop bitmap and text
 * are cached, so pressing confirm again with an unchanged rectangle skips recognition.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.ImgOcrEntry;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.OcrPlatform;
import com.valtaza.imgocr.api.OcrService;
import com.valtaza.imgocr.api.OcrTask;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import stark.common.basic.utils.AppUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootResultBinding;

import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.basic.utils.ClickThrottle;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {
    /**
     * Set by ShootActivity before it starts this screen; recycled and set to null in onDestroy.
     */
    public static Bitmap tmpBitmap;
    /**
     * Holds either TYPE_SHOT_RESULT_PROOFREAD or TYPE_SHOT_RESULT_TRANSLATE.
     */
    public static int shotResultType;
    /**
     * These three fields form the recognition cache; a cache hit needs all of them, and the text
     * is stored only when recognition returns words.
     */
    public Bitmap mPrevCropBitmap;
    public RectF mPrevCropRect;
    public String mPrevOcrRetContent;
    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivShotResultImg.setImageBitmap(tmpBitmap);
        // Posting defers the measurement until the image view has been laid out, so the drawn size
        // passed to the crop view reflects the final layout.
        mDataBinding.cropView.post(new Runnable() {
            @Override
            public void run() {
                Point point = AppUtil.getDrawnImageSize(mDataBinding.ivShotResultImg);
                int width = point.x;
                int height = point.y;
                mDataBinding.cropView.setImgSize(width, height);
            }
        });

        mDataBinding.ivShotResultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivShotResultConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        AppUtil.checkNotEmpty("YOUR_APP_KEY",
                "The param appKey can not be empty.");
        AppUtil.checkNotEmpty("YOUR_APP_SECRET",
                "The param appSecret can not be empty.");
        OcrConfig config = new OcrConfig(OcrPlatform.BAIDU,
                "YOUR_BAIDU_API_KEY",
                "YOUR_BAIDU_SECRET_KEY");
        // onClickCallback throws if this static service is still null when confirm is pressed.
        ImgOcrEntry.ocrService = new OcrService(config);
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while recognition is running
        if (mDataBinding.cropView.isScanning) {
            Toast.makeText(mContext,
                    getString(R.string.exit_tip_for_ocr),
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivShotResultConfirm) {
            // Without a connection, only a toast is shown and nothing is cropped.
            if (NetworkUtils.isConnected()) {
                if (tmpBitmap == null) {
                    return;
                }
                // Rapid repeat taps are dropped, so only one recognition starts at a time.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // This rectangle is in the coordinates of the displayed image, not in bitmap
                // pixels.
                RectF cropRect = mDataBinding.cropView.getCropRectForImg();
                // Same rectangle with stored text: the previous crop and text are reused and
                // recognition is skipped.
                if (mPrevCropRect != null
                        && mPrevCropRect.equals(cropRect)
                        && mPrevCropBitmap != null
                        && !TextUtils.isEmpty(mPrevOcrRetContent)) {
                    goImgOcrRet(mPrevCropBitmap, mPrevOcrRetContent);
                    return;
                }
                mPrevCropRect = cropRect;
                // Skips recycling when the previous crop is tmpBitmap itself, because the preview
                // still shows that bitmap and onDestroy recycles it.
                if (mPrevCropBitmap != tmpBitmap) {
                    AppUtil.recycle(mPrevCropBitmap);
                }
                mPrevCropBitmap = null;
                mPrevOcrRetContent = null;

                int w = tmpBitmap.getWidth();
                int h = tmpBitmap.getHeight();

                Point point = AppUtil.getDrawnImageSize(mDataBinding.ivShotResultImg);
                int w1 = point.x;
                int h1 = point.y;

                // Converts cropRect from the drawn-image size w1 x h1 to the bitmap size w x h.
                RectF rect2Crop = AppUtil.mapRect(w1, h1, w, h, cropRect);
                // Keeps the rectangle inside the bitmap, so the clip below stays within its
                // bounds.
                AppUtil.clampToBitmap(tmpBitmap, rect2Crop);

                // The int casts truncate; for example a left of 200.7 becomes 200 and a width of
                // 399.6 becomes 399.
                int startX = (int) rect2Crop.left;
                int startY = (int) rect2Crop.top;
                int cropWidth = (int) rect2Crop.width();
                int cropHeight = (int) rect2Crop.height();

                // Passing false leaves tmpBitmap unrecycled, since it is still displayed.
                Bitmap cropBitmap = ImageUtils.clip(tmpBitmap, startX, startY, cropWidth, cropHeight, false);
                mPrevCropBitmap = cropBitmap;
                // isScanning now blocks onBackPressed, and confirm stays disabled until the
                // callback calls stopScan.
                mDataBinding.cropView.startScan();
                mDataBinding.ivShotResultConfirm.setEnabled(false);
                OcrService imgOcrEntry = ImgOcrEntry.ocrService;
                if (imgOcrEntry == null) {
                    throw new RuntimeException("You have to call ImgOcrEntry.init method first.");
                }
                OcrCallback callback = new OcrCallback() {
                    @Override
                    public void onResult(String source, String desc, @Nullable Object data) {
                        List<OcrRetBean.Word> words = (List<OcrRetBean.Word>) data;
                        // If the activity has been destroyed by the time the result arrives, its
                        // views are no longer touched.
                        if (isDestroyed()) {
                            return;
                        }
                        mDataBinding.cropView.stopScan();
                        mDataBinding.ivShotResultConfirm.setEnabled(true);
                        // A null word list means failure, and desc carries the message to show.
                        if (words == null) {
                            ToastUtils.showShort(desc);
                        } else {
                            StringBuilder sb = new StringBuilder();
                            // Puts a newline between words but not after the last one; for example
                            // "a", "b" and "c" become "a\nb\nc".
                            for (int i = 0; i < words.size(); i++) {
                                OcrRetBean.Word word = words.get(i);
                                String curContent = word.getWords();
                                sb.append(curContent);
                                if (i != words.size() - 1) {
                                    sb.append("\n");
                                }
                            }
                            mPrevOcrRetContent = sb.toString();
                            goImgOcrRet(cropBitmap, mPrevOcrRetContent);
                        }
                    }
                };
                AppUtil.runInBackground(null, new OcrTask(imgOcrEntry, cropBitmap, null, callback));
            } else {
                Toast.makeText(mContext, "请先链接网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Proofreading gets a mutable ARGB_8888 copy because this activity finishes and its onDestroy
     * recycles mPrevCropBitmap. Translation receives only the text and leaves this screen on the
     * back stack, so the user can return and confirm again, where the cache applies.
     */
    private void goImgOcrRet(Bitmap bitmap, String content) {
        if (shotResultType == ShootResultActivity.TYPE_SHOT_RESULT_PROOFREAD) {
            ProofreadActivity.proofreadBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            ProofreadActivity.proofreadContent = content;
            startActivity(new Intent(mContext, ProofreadActivity.class));
            finish();
        } else {
            TranslateActivity.translateContent = content;
            startActivity(new Intent(mContext, TranslateActivity.class));
        }
    }

    public static final int TYPE_SHOT_RESULT_PROOFREAD = 8;
    public static final int TYPE_SHOT_RESULT_TRANSLATE = 9;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field as well means the next capture must supply a fresh bitmap.
        AppUtil.recycle(tmpBitmap);
        tmpBitmap = null;
        AppUtil.recycle(mPrevCropBitmap);
        mPrevCropBitmap = null;
    }


}
