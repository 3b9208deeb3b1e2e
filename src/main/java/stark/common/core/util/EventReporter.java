package stark.common.core.util;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

/**
 * The stats calls: each event is written to the log with its parameters.
 */
public class EventReporter {

    public static void onEvent(Context context, String eventId, HashMap<String, String> params) {
        // Nothing leaves the device here; events only reach the debug log.
        LogUtils.d("event " + eventId, params);
    }
}
