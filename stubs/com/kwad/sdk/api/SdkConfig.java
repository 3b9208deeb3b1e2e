package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's init config; its settings change nothing here
 * (com.kwad.sdk.api, not served here).
 */
public class SdkConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
