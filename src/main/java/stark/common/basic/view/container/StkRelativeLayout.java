/*
 * A RelativeLayout that rounds its corners from its layout attributes when built; built in code,
 * it passes null attributes.
 */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import stark.common.basic.utils.CornerRadiusHelper;

/**
 * A RelativeLayout whose corners the layout can round (StkContainerStyle attributes).
 */
public class StkRelativeLayout extends RelativeLayout {

    public StkRelativeLayout(Context context) {
        this(context, null);
    }

    public StkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        CornerRadiusHelper.applyCornerRadius(this, attrs);
    }
}
