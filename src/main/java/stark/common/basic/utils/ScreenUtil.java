package stark.common.basic.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        // Reads the current display metrics, so the value changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
