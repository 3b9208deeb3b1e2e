package com.bytedance.msdk.api.v2.slot;

/**
 * Stand-in for the GroMore SDK's banner slot (ByteDance com.bytedance.msdk, not served here); its
 * settings change nothing here.
 */
public class GMAdSlotBanner {

    public static class Builder {

        public Builder setBannerSize(int size) {
            return this;
        }

        public Builder setRefreshTime(int seconds) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
