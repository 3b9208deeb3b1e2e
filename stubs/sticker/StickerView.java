package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker view the paint screens lay over the drawing (a library no registry
 * here serves): bitmap stickers drawn on their own layer, the last one added or touched framed
 * while the help tool is shown; a sticker can be dragged, touches elsewhere pass through.
 */
public class StickerView extends View {

    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<RectF> places = new ArrayList<>();
    private final Paint frame = new Paint();
    private boolean showHelpTool = true;
    private int dragged = -1;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3);
        frame.setColor(Color.GRAY);
    }

    /** Adds the sticker in the middle of the view, framed. */
    public void addSticker(Bitmap bitmap) {
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        bitmaps.add(bitmap);
        places.add(new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        showHelpTool = true;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = -1;
            for (int i = places.size() - 1; i >= 0 && dragged < 0; i--) {
                if (places.get(i).contains(event.getX(), event.getY())) {
                    dragged = i;
                    bitmaps.add(bitmaps.remove(i));
                    places.add(places.remove(i));
                    showHelpTool = true;
                }
            }
        } else if (dragged >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            places.get(places.size() - 1).offset(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return dragged >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), null, places.get(i), null);
        }
        if (showHelpTool && !places.isEmpty()) {
            canvas.drawRect(places.get(places.size() - 1), frame);
        }
    }
}
