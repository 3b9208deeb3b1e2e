package com.tencent.klevin.base.log;

import android.util.Log;

/**
 * Stands in for the Klevin SDK's logger: writes to android.util.Log.
 */
public final class Logger {

    private Logger() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
