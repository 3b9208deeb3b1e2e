package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's picture: an ImageView that tells where its bitmap is shown.
 */
public class EditImageView extends AppCompatImageView {

    public EditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shown bitmap's rectangle, in this view's coordinates.
     */
    public RectF getBitmapRect() {
        // A drawable must be set first. Its bounds pass through the image matrix, then the padding
        // is added, because the matrix leaves padding out.
        RectF rect = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
