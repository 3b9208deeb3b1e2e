package com.tencent.klevin.core.net;

/**
 * Stands in for the Klevin SDK's network logger: writes to the base logger.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String msg) {
        com.tencent.klevin.base.log.Logger.log(tag, msg);
    }
}
