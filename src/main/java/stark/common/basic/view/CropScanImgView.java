/*
 * Keeps two rectangles in view coordinates: the shown image's bounds from setImgSize, and the crop
 * frame, which touch handling keeps inside them and at least two touch sizes wide and tall. onDraw
 * dims all outside the frame, outlines it, and while isScanning steps the line and reposts itself.
 * setImgSize centres by the view's current size, so it needs a laid-out view.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame laid over an image that is shown centred in the same bounds: a corner drag sizes
 * the frame, a drag inside moves it, and while scanning a line sweeps down over it.
 */
public class CropScanImgView extends View {
    public boolean isScanning;
    private final RectF imgRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Grab distance in pixels (24 dp); also sets stroke width, scan step and the minimum frame
     * size.
     */
    private final float touch;
    /**
     * 0 none, 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right corner, 5 moving the whole
     * frame.
     */
    private int dragging;
    private float lastX, lastY, scanY;

    public CropScanImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touch = 24 * context.getResources().getDisplayMetrics().density;
    }

    /** The size of the image as shown; the frame starts around all of it. */
    public void setImgSize(int width, int height) {
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        imgRect.set(left, top, left + width, top + height);
        cropRect.set(imgRect);
        invalidate();
    }

    /** The frame in the shown image's coordinates. */
    public RectF getCropRectForImg() {
        RectF rect = new RectF(cropRect);
        // Shifting by the image's top-left turns view coordinates into shown-image ones.
        rect.offset(-imgRect.left, -imgRect.top);
        return rect;
    }

    public void startScan() {
        isScanning = true;
        scanY = cropRect.top;
        invalidate();
    }

    public void stopScan() {
        isScanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), cropRect.top, paint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(touch / 8);
        paint.setColor(Color.WHITE);
        canvas.drawRect(cropRect, paint);
        if (isScanning) {
            paint.setColor(Color.GREEN);
            canvas.drawLine(cropRect.left, scanY, cropRect.right, scanY, paint);
            // The line moves touch/4 per frame and wraps to the top when it would pass the bottom;
            // the 16 ms repost continues until stopScan clears the flag.
            scanY = scanY + touch / 4 > cropRect.bottom ? cropRect.top : scanY + touch / 4;
            postInvalidateDelayed(16);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean left = Math.abs(x - cropRect.left) < touch, right = Math.abs(x - cropRect.right) < touch;
            boolean top = Math.abs(y - cropRect.top) < touch, bottom = Math.abs(y - cropRect.bottom) < touch;
            // A corner wins when the touch is near one vertical and one horizontal edge; else a
            // touch inside moves the frame; otherwise dragging stays 0 and moves are ignored.
            dragging = (left || right) && (top || bottom) ? (left ? 1 : 2) + (top ? 0 : 2)
                    : cropRect.contains(x, y) ? 5 : 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging != 0) {
            float dx = x - lastX, dy = y - lastY;
            if (dragging == 5) {
                // Clamping keeps the whole frame inside the image: with 10 px left to the image's
                // left edge, a dx of -30 becomes -10.
                dx = Math.max(imgRect.left - cropRect.left, Math.min(imgRect.right - cropRect.right, dx));
                dy = Math.max(imgRect.top - cropRect.top, Math.min(imgRect.bottom - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
            } else {
                // Odd codes are left corners, codes below 3 top corners; each edge stops at the
                // image bound and two touch sizes from its opposite edge.
                if (dragging % 2 == 1) {
                    cropRect.left = Math.max(imgRect.left, Math.min(cropRect.right - touch * 2, cropRect.left + dx));
                } else {
                    cropRect.right = Math.min(imgRect.right, Math.max(cropRect.left + touch * 2, cropRect.right + dx));
                }
                if (dragging < 3) {
                    cropRect.top = Math.max(imgRect.top, Math.min(cropRect.bottom - touch * 2, cropRect.top + dy));
                } else {
                    cropRect.bottom = Math.min(imgRect.bottom, Math.max(cropRect.top + touch * 2, cropRect.bottom + dy));
                }
            }
            invalidate();
        }
        // Recorded on every event, so each move is measured from the previous one, the down
        // included.
        lastX = x;
        lastY = y;
        return true;
    }
}
