package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status-bar settings of a screen.
 */
public class StatusBarUtil {

    /** Adds the system UI flags (e.g. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) to the screen's. */
    public static void setSystemUiFlags(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        // The flags are ORed in, so flags set earlier stay. Nothing here clears a flag.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }
}
