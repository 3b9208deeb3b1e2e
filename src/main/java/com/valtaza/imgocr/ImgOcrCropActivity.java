/*
 * Shows a picture under a crop frame and recognises the framed part. start leaves the bitmap in a
 * static field for initView. Once the image is laid out, the frame learns the drawn size. Confirm
 * maps the frame onto bitmap pixels, clips that part and runs an OcrTask in the background with a
 * scan animation. Its callback either shows the error text or joins the recognised words and opens
 * ImgOcrPhotoActivity.
 */
package com.valtaza.imgocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import stark.common.basic.utils.AppUtil;
import com.valtaza.imgocr.api.OcrService;
import com.valtaza.imgocr.api.OcrTask;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import com.valtaza.imgocr.databinding.CropBinding;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Shows a picture under a crop frame; confirm recognises the framed part with the OCR service and
 * opens the result on ImgOcrPhotoActivity.
 */
public class ImgOcrCropActivity extends BaseNoModelActivity<CropBinding> {
    /**
     * Set by start before launch and read in initView, so the screen must be opened through start.
     */
    private static Bitmap sBitmap;

    /** Opens the crop screen on the bitmap. */
    public static void start(Activity activity, Bitmap bitmap) {
        sBitmap = bitmap;
        activity.startActivity(new Intent(activity, ImgOcrCropActivity.class));
    }

    @Override
    protected int onCreate() {
        return R.layout.crop;
    }

    @Override
    protected void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.ivImg.setImageBitmap(sBitmap);
        // Runs after layout, when the drawn image size is known.
        mDataBinding.cropView.post(() -> {
            Point size = AppUtil.getDrawnImageSize(mDataBinding.ivImg);
            mDataBinding.cropView.setImgSize(size.x, size.y);
        });
        mDataBinding.titleBar.getLeftView().setOnClickListener(v -> onBackPressed());
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        OcrService service = ImgOcrEntry.ocrService;
        if (service == null) {
            // Thrown when the host has not set ImgOcrEntry.ocrService.
            throw new RuntimeException("You have to call ImgOcrEntry.init method first.");
        }
        Point shown = AppUtil.getDrawnImageSize(mDataBinding.ivImg);
        // Scales the frame from the drawn image size to the bitmap's pixel size.
        RectF rect = AppUtil.mapRect(shown.x, shown.y, sBitmap.getWidth(), sBitmap.getHeight(),
                mDataBinding.cropView.getCropRectForImg());
        AppUtil.clampToBitmap(sBitmap, rect);
        // The int casts drop the fractions of the clamped rect.
        Bitmap crop = ImageUtils.clip(sBitmap, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        mDataBinding.cropView.startScan();
        // Stays disabled until the callback, so a second tap cannot start another recognition.
        mDataBinding.ivConfirm.setEnabled(false);
        AppUtil.runInBackground(this, new OcrTask(service, crop, null, (source, desc, data) -> {
            mDataBinding.cropView.stopScan();
            mDataBinding.ivConfirm.setEnabled(true);
            // Null data means recognition failed, and desc holds the message.
            if (data == null) {
                ToastUtils.showShort(desc);
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (OcrRetBean.Word word : (List<OcrRetBean.Word>) data) {
                // A newline goes only between words, so "a" and "b" become "a\nb".
                sb.append(sb.length() > 0 ? "\n" : "").append(word.getWords());
            }
            // The photo screen gets the cropped part, not the whole picture.
            ImgOcrPhotoActivity.start(this, crop, sb.toString());
        }));
    }
}
