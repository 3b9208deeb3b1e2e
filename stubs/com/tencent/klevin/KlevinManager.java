package com.tencent.klevin;

import com.tencent.klevin.base.log.Logger;

/**
 * Stands in for the Klevin SDK's manager: exception reports are logged.
 */
public final class KlevinManager {

    private KlevinManager() {
    }

    public static void reportException(Throwable tr) {
        Logger.debug("KLEVINSDK_manager", "reportException", tr);
    }
}
