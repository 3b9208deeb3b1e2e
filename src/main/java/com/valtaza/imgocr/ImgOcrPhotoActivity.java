/*
 * Shows a recognised picture and its text. start leaves both in static fields before launching.
 * initView reads them, sets the picture on the photo view and puts an OcrResultFragment with the
 * text into the container.
 */
package com.valtaza.imgocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.valtaza.imgocr.databinding.PhotoBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The recognised picture, zoomable, with its text below (OcrResultFragment).
 */
public class ImgOcrPhotoActivity extends BaseNoModelActivity<PhotoBinding> {
    /**
     * Both fields are set by start, so the screen must be opened through it.
     */
    private static Bitmap sBitmap;
    private static String sText;

    /** Opens the photo view on the picture and its recognised text. */
    public static void start(Activity activity, Bitmap bitmap, String text) {
        sBitmap = bitmap;
        sText = text;
        activity.startActivity(new Intent(activity, ImgOcrPhotoActivity.class));
    }

    @Override
    protected int onCreate() {
        return R.layout.photo;
    }

    @Override
    protected void initView() {
        mDataBinding.titleBar.getLeftView().setOnClickListener(v -> onBackPressed());
        mDataBinding.photoView.setImageBitmap(sBitmap);
        // commitNow attaches the fragment before initView returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, OcrResultFragment.newInstance(sText)).commitNow();
    }

    @Override
    protected void initData() {
    }
}
