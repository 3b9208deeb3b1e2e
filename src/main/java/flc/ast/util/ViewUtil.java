package flc.ast.util;

import android.widget.TextView;

/**
 * View helpers of the app.
 */
public class ViewUtil {

    /** Lets the user select and copy parts of the text. */
    public static void enableSelection(TextView textView) {
        // This also makes the view focusable and long-clickable.
        textView.setTextIsSelectable(true);
    }
}
