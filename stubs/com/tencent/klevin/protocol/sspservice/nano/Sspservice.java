package com.tencent.klevin.protocol.sspservice.nano;

/**
 * Stands in for the Klevin SDK's protobuf-nano ad service messages: an ad position.
 */
public final class Sspservice {

    private Sspservice() {
    }

    public static final class Position {
        public long posId;
        public int adCount;
        public int adRewardTrigger;
    }
}
