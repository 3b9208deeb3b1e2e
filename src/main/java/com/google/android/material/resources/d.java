package com.google.android.material.resources;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtaza.imgocr.api.OcrService;

/**
 * The app's own statics under a short name (not a material class): the picker's image loaders
 * and the OCR service the screens share.
 */
public class d {

    /** The OCR service, set before a screen recognises a picture. */
    public static OcrService b_3;

    /** Loads the picture (a video's frame) at a content uri into the view. */
    public static void E(Context context, Uri uri, ImageView view) {
        Glide.with(context).load(uri).into(view);
    }

    /** Loads the picture (a video's frame) at a file path into the view. */
    public static void F(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }
}
