package com.tencent.klevin.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stands in for the Klevin SDK's thread helper: one main-thread Handler. A posted Runnable is its
 * own token, so removeCallbacksAndMessages(runnable) removes it too.
 */
public final class ThreadUtils {

    private static Handler handler;

    private ThreadUtils() {
    }

    private static synchronized Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runOnMainThread(Runnable r) {
        post(r);
    }

    public static void post(Runnable r) {
        postDelayed(r, 0);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        main().postAtTime(r, r, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        main().removeCallbacks(r);
    }

    public static void removeCallbacksAndMessages(Object token) {
        main().removeCallbacksAndMessages(token);
    }
}
