package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stickers laid over the picture, each at its own size in the middle, the last one on top.
 */
public class StickerView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();

    public StickerView(Context context) {
        super(context);
    }

    public void addBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Bitmap bitmap : bitmaps) {
            // Each sticker is centred: a 200 px sticker in a 1000 px view starts at 400. They are
            // drawn in order, so later ones lie on top.
            canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2f,
                    (getHeight() - bitmap.getHeight()) / 2f, null);
        }
    }
}
