package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's feed video settings; its settings change nothing here
 * (com.kwad.sdk.api, not served here).
 */
public class KsAdVideoPlayConfig {

    public static class Builder {

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
