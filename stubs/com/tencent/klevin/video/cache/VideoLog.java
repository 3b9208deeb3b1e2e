package com.tencent.klevin.video.cache;

import com.tencent.klevin.base.log.Logger;

/**
 * Stands in for the Klevin SDK's video cache logger: writes to the base logger.
 */
public final class VideoLog {

    private VideoLog() {
    }

    public static void log(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void log(String tag, String msg, Throwable tr) {
        Logger.debug(tag, msg, tr);
    }
}
