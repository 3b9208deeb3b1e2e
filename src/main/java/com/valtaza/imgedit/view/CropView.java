/*
 * Draws a crop frame over the picture with the outside dimmed. setRatioCropRect fits the largest
 * rectangle of a given width-to-height ratio inside the image rectangle and centres it. onDraw
 * paints four dim bands around the frame and then its white outline. getCropRect exposes the live
 * rectangle that callers map into bitmap pixels.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame laid over the picture; outside it the picture is dimmed.
 */
public class CropView extends View {
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();

    public CropView(Context context) {
        super(context);
        // An alpha of 0x99 is 153 of 255, or about 60% black.
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp in pixels, so a density of 3 gives 6 px.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the largest frame of the ratio (width / height; 0 or less: the whole image) centred in
     * the image's rectangle.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        cropRect.set(imageRect);
        if (ratio > 0) {
            float width = imageRect.width();
            float height = imageRect.height();
            // A wider image is cut down in width, otherwise in height. For a 1000×500 image at
            // ratio 1, 2 is above 1, so the width becomes 500.
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
            // Insetting by half the spare space on each side keeps the frame centred, so that
            // example gives insets of 250 and 0 and a 500×500 frame.
            cropRect.inset((imageRect.width() - width) / 2, (imageRect.height() - height) / 2);
        }
        invalidate();
    }

    public RectF getCropRect() {
        // This is the live rect, so changing it moves the frame.
        return cropRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top and bottom bands span the full width, and the side bands only fill between them,
        // so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
