/*
 * Outlines a view with a radius per corner: equal radii use the plain rounded-rectangle outline,
 * differing ones a path.
 */
package stark.common.basic.view.container;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines a view as a rectangle with rounded corners, each of its own radius.
 */
public class CornerOutlineProvider extends ViewOutlineProvider {

    private final float lt, rt, lb, rb;

    public CornerOutlineProvider(float lt, float rt, float lb, float rb) {
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (lt == rt && rt == lb && lb == rb) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), lt);
        } else {
            Path path = new Path();
            // Radii go as x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
            // then bottom-left.
            path.addRoundRect(0, 0, view.getWidth(), view.getHeight(),
                    new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
            outline.setPath(path);
        }
    }
}
