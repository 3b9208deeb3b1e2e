package com.vilyever.drawingview.brush.drawing;

/**
 * Stand-in for the DrawingView library's pen brush (com.vilyever.drawingview, not served by any
 * registry here): the colour, size and eraser setting the paint screens give the drawing view.
 */
public class PenBrush {

    private float size;
    private int color;
    private boolean eraser;

    /** A black pen of size 5. */
    public static PenBrush defaultBrush() {
        PenBrush brush = new PenBrush();
        brush.size = 5;
        brush.color = 0xFF000000;
        return brush;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setIsEraser(boolean eraser) {
        this.eraser = eraser;
    }

    public float getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public boolean isEraser() {
        return eraser;
    }
}
