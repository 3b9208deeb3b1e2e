package stark.common.basic.view.container;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outlines a view as a rectangle with rounded corners of the given radius.
 */
public class CornerOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public CornerOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
