/*
 * Builds a StkRelativeLayout from an attribute set, lays it out at 100 by 100 and reads the
 * outline its provider fills. stk_corner_radius must give a single rounded rectangle. A lone
 * per-corner radius must give a path that rounds that corner only.
 */
package stark.common.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Region;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stark.common.basic.R;
import stark.common.basic.view.container.StkRelativeLayout;

/** Layout attributes round a container's outline: all corners, or each its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CornerRadiusHelperTest {

    /**
     * An attr of 0 builds the view with no attributes. The layout call gives the outline a 100 by
     * 100 size.
     */
    private static StkRelativeLayout container(int attr, String value) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        if (attr != 0) {
            builder.addAttribute(attr, value);
        }
        AttributeSet attrs = builder.build();
        StkRelativeLayout view = new StkRelativeLayout(RuntimeEnvironment.getApplication(), attrs);
        view.layout(0, 0, 100, 100);
        return view;
    }

    private static Outline outline(StkRelativeLayout view) {
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        return outline;
    }

    @Test
    public void cornerRadiusRoundsAllCorners() {
        StkRelativeLayout view = container(R.attr.stk_corner_radius, "8px");
        assertTrue(view.getClipToOutline());
        assertEquals(8f, outline(view).getRadius(), 0f);
        // A radius for all corners sets a rounded-rect outline, which has no path.
        assertNull(outline(view).mPath);
        // Without a radius attribute the view does not clip.
        assertFalse(container(0, null).getClipToOutline());
    }

    @Test
    public void aLonePerCornerRadiusRoundsThatCornerOnly() {
        StkRelativeLayout view = container(R.attr.stk_lt_radius, "10px");
        assertTrue(view.getClipToOutline());
        Region clip = new Region();
        // The region is built from the outline path, limited to the view's bounds.
        clip.setPath(outline(view).mPath, new Region(0, 0, 100, 100));
        // (1, 1) lies about 12.7 px from the top-left arc's centre at (10, 10), beyond the 10 px
        // radius, so it is clipped. The matching points near the other three corners stay inside.
        assertFalse(clip.contains(1, 1));
        assertTrue(clip.contains(98, 1));
        assertTrue(clip.contains(1, 98));
        assertTrue(clip.contains(98, 98));
    }
}
