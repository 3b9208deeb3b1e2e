package com.tencent.klevin.core.report;

import com.tencent.klevin.base.log.Logger;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

/**
 * Stands in for the Klevin SDK's event reporting to its servers: logs the event.
 */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String slotId, String logId, String eventType, int code, String msg, String data,
                              int subCode, String extra, String status, Sspservice.Position position, int costTime) {
        Logger.debug("KLEVINSDK_report", eventType + " " + status + " code " + code + " cost " + costTime);
    }
}
