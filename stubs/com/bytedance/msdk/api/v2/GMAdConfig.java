package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the GroMore SDK's init config (ByteDance com.bytedance.msdk, not served here); its
 * settings change nothing here.
 */
public class GMAdConfig {

    public static class Builder {

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setOpenAdnTest(boolean adnTest) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
