/*
 * Reads the StkContainerStyle corner attributes from a view's layout. When at least one is set, it
 * installs a CornerOutlineProvider and turns on outline clipping so the view draws with rounded
 * corners.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import stark.common.basic.R;
import stark.common.basic.view.container.CornerOutlineProvider;

public class CornerRadiusHelper
{
    public static void applyCornerRadius(@NonNull View view, AttributeSet attrs) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StkContainerStyle);

        // 读取各个圆角半径属性
        float radius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_corner_radius, -1f);  // 默认圆角半径
        // -1 is the sentinel for an attribute absent from the layout, because getDimension returns
        // the default only in that case.
        float ltRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_lt_radius, -1f);  // 左上圆角
        float rtRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_rt_radius,  -1f);  // 右上圆角
        float lbRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_lb_radius,  -1f);  // 左下圆角
        float rbRadius = typedArray.getDimension(R.styleable.StkContainerStyle_stk_rb_radius, -1f);  // 右下圆角

        // 如果所有圆角半径都为-1，说明布局中没有设置圆角半径
        if (radius == -1 && ltRadius == -1 && rtRadius == -1 && lbRadius == -1 && rbRadius == -1) {
            // The TypedArray is recycled on this early exit as well as at the end, so every path
            // returns it.
            typedArray.recycle();
            return;
        }
        // 自定义 OutlineProvider：每个角用自己的半径，未设置的角用 stk_corner_radius（也未设置则为 0）
        float def = radius == -1 ? 0 : radius;
        CornerOutlineProvider outlineProvider = new CornerOutlineProvider(ltRadius == -1 ? def : ltRadius,
                rtRadius == -1 ? def : rtRadius, lbRadius == -1 ? def : lbRadius, rbRadius == -1 ? def : rbRadius);
        view.setOutlineProvider(outlineProvider);
        // Without clipping, the outline would shape only the shadow and not the drawn content.
        view.setClipToOutline(true);
        typedArray.recycle();  // 回收 TypedArray 资源
    }
}
