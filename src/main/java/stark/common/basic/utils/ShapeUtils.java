/*
 * Builds a GradientDrawable with a solid border, a transparent fill and rounded corners, in place
 * of an XML shape.
 */
package stark.common.basic.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public final class ShapeUtils
{
    /**
     * 创建xml shape描述，只带纯色边框
     */
    public static GradientDrawable createStrokeDrawable(int strokeWidth, @ColorInt int strokeColor, float cornerRadius) {
        // For example, width 2, red and radius 8 give a 2 px red outline with 8 px corners and an
        // empty interior.
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setStroke(strokeWidth, strokeColor);
        bgDrawable.setColor(Color.TRANSPARENT);
        bgDrawable.setCornerRadius(cornerRadius);
        return bgDrawable;
    }
}
