package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's full-screen video settings; its settings change nothing here
 * (com.kwad.sdk.api, not served here).
 */
public class KsVideoPlayConfig {

    public static class Builder {

        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
