package com.bytedance.msdk.api.v2.slot.paltform;

/**
 * Stand-in for the GroMore SDK's Baidu option (ByteDance com.bytedance.msdk, not served here); its
 * settings change nothing here.
 */
public class GMAdSlotBaiduOption {

    public static class Builder {

        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
