package com.tencent.klevin.protocol.logreport.nano;

import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

/**
 * Stands in for the Klevin SDK's protobuf-nano log report messages: the fields of one log item,
 * strings defaulting to "" as protobuf-nano's do.
 */
public final class Logreport {

    private Logreport() {
    }

    public static final class MsgItem {
        public long msgTimestamp;
        public String module = "";
        public String requestId = "";
        public String cmd = "";
        public String resultCode = "";
        public String errMsg = "";
        public String param = "";
        public int logLevel;
        public String message = "";
        public String reportState = "";
        public Sspservice.Position positions;
        public int costTime;
    }
}
