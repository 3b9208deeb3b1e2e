/*
 * Records finger strokes over the picture and draws them. Each stroke pairs its Path with the
 * brush that was current when the finger went down. setColor and setMosaic build a new Paint
 * instead of changing the old one, so earlier strokes keep their look. A mosaic brush tiles its
 * image through a shader, so the stroke shows the pattern.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes drawn by touch over the picture, each with the brush chosen when it began: a colour or
 * a mosaic pattern.
 */
public class PaintView extends View {
    /**
     * The list order is the drawing order, so later strokes lie on top.
     */
    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    private Paint brush;

    public PaintView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        // A new Paint keeps earlier strokes, which hold the old one, unchanged.
        brush = newBrush();
        brush.setColor(color);
    }

    /** Paints with the image repeated. */
    public void setMosaic(Bitmap pattern) {
        brush = newBrush();
        // REPEAT on both axes tiles the pattern across the view's coordinates.
        brush.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    private Paint newBrush() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 12dp in pixels.
        paint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(event.getX(), event.getY());
            // The stroke holds the brush current at this moment.
            strokes.add(new Pair<>(path, brush));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move extends the stroke begun by the latest ACTION_DOWN.
            strokes.get(strokes.size() - 1).first.lineTo(event.getX(), event.getY());
        }
        invalidate();
        // Consuming ACTION_DOWN is what makes the view receive the following moves, so the list is
        // never empty when one arrives.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Pair<Path, Paint> stroke : strokes) {
            canvas.drawPath(stroke.first, stroke.second);
        }
    }
}
