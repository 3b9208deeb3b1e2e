/*
 * Gets a picture for recognition from the camera or the media picker. A taken shot is turned into
 * a bitmap and handed to ImgOcrCropActivity. A gallery pick returns through onActivityResult, and
 * its first URI is loaded in the background by PickedImageLoader, which receives the screen
 * through TakePicHolder. The flash button toggles its selected state and the camera's flash with
 * it.
 */
package com.valtaza.imgocr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import stark.common.basic.utils.AppUtil;
import com.valtaza.imgocr.databinding.CameraBinding;
import com.valtaza.picselect.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Takes a picture, or picks one with the media picker, and hands it to the crop screen.
 */
public class ImgOcrTakePicActivity extends BaseNoModelActivity<CameraBinding> {
    /**
     * The request code that onActivityResult matches to the picker.
     */
    private static final int REQ_PICK = 1;

    @Override
    protected int onCreate() {
        return R.layout.camera;
    }

    @Override
    protected void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        // The camera opens and closes with this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The bitmap is decoded asynchronously, and the callback gets null if decoding
                // fails.
                result.toBitmap(bitmap -> {
                    if (bitmap != null) {
                        ImgOcrCropActivity.start(ImgOcrTakePicActivity.this, bitmap);
                    }
                });
            }
        });
        mDataBinding.ivClose.setOnClickListener(this);
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.ivGallery.setOnClickListener(this);
        mDataBinding.ivTakePic.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.ivClose) {
            finish();
        } else if (v == mDataBinding.ivFlash) {
            // The selected state is the flash setting, so selected means Flash.ON.
            v.setSelected(!v.isSelected());
            mDataBinding.cameraView.setFlash(v.isSelected() ? Flash.ON : Flash.OFF);
        } else if (v == mDataBinding.ivGallery) {
            // The picker's maximum is passed as the String "1", so only one picture can be picked.
            startActivityForResult(new Intent(this, PictureSelectActivity.class)
                    .putExtra(PictureSelectActivity.EXTRA_MAX, "1"), REQ_PICK);
        } else if (v == mDataBinding.ivTakePic && !mDataBinding.cameraView.isTakingPicture()) {
            mDataBinding.cameraView.takePicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick has another result code and is ignored.
        if (requestCode == REQ_PICK && resultCode == RESULT_OK) {
            // With a maximum of one, the list's first entry is the pick.
            List<SelectMediaEntity> picks = (List<SelectMediaEntity>) data.getSerializableExtra(PictureSelectActivity.RESULT_SELECTED);
            AppUtil.runInBackground(this, new PickedImageLoader(new TakePicHolder(this), picks.get(0).getUri()));
        }
    }

    /** The screen a picked picture is loaded for. */
    public static class TakePicHolder {
        /**
         * The screen the loader works for.
         */
        public final ImgOcrTakePicActivity activity;

        public TakePicHolder(ImgOcrTakePicActivity activity) {
            this.activity = activity;
        }
    }
}
