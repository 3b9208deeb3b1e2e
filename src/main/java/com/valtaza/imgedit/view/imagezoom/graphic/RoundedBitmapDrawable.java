/*
 * Draws a bitmap at its natural size from the canvas origin, clipped to a rounded rectangle with
 * the given corner radius. One shared Paint with dithering, filtering and anti-aliasing does the
 * drawing, and setAlpha and setColorFilter change that same Paint, so they affect later draws. The
 * size methods report the bitmap's own width and height.
 */
package com.valtaza.imgedit.view.imagezoom.graphic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 自定义圆角的BitmapDrawable类
 */
public class RoundedBitmapDrawable extends Drawable {

    public Paint paint;

    public Bitmap bitmap;

    public RoundedBitmapDrawable(Bitmap bitmap, float radius) {
        this.bitmap = bitmap;
        paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        this.radius = radius;
    }

    /**
     * Initializers run before the constructor body, so the radius passed to the constructor
     * replaces this 0.
     */
    public float radius = 0.0f;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            // Save and restore keep the rounded clip from applying to whatever the canvas draws
            // afterwards.
            canvas.save();

            // The clip rectangle covers exactly the bitmap's bounds: a 200x100 bitmap gives 0,0 to
            // 200,100.
            RectF rect = new RectF();
            rect.left = 0.0f;
            rect.top = 0.0f;
            rect.right = bitmap.getWidth() + rect.left;
            rect.bottom = bitmap.getHeight() + rect.top;
            Path path = new Path();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            canvas.restore();
        }
    }

    @Override
    public int getMinimumWidth() {
        // Unlike draw, this reads the bitmap without a null check, so a bitmap must be set before
        // the size methods are called.
        return bitmap.getWidth();
    }

    @Override
    public int getMinimumHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
