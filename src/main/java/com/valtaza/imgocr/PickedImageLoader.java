/*
 * Loads the image at a URI string into a Bitmap with Glide and routes the result. subscribeTo does
 * the blocking load and emits the bitmap, and accept opens the crop screen when a bitmap arrived
 * or shows an error toast otherwise.
 */
package com.valtaza.imgocr;

import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.Source;

public class PickedImageLoader implements Source<Bitmap> {
    public final String uri;
    public final ImgOcrTakePicActivity.TakePicHolder holder;

    public PickedImageLoader(ImgOcrTakePicActivity.TakePicHolder holder, String uri) {
        this.holder = holder;
        this.uri = uri;
    }

    @Override
    public void subscribeTo(ObservableEmitter<Bitmap> emitter) {
        Bitmap bitmap = null;
        try {
            // get() blocks the calling thread until Glide finishes; any load failure is caught and
            // printed, leaving bitmap null.
            bitmap = Glide.with(holder.activity)
                    .asBitmap()
                    .load(Uri.parse(uri))
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(bitmap);
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            ImgOcrCropActivity.start(holder.activity, bitmap);
        } else {
            ToastUtils.showShort(R.string.handle_img_error);
        }
    }
}
