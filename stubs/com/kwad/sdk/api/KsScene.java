package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's ad scene; its settings change nothing here (com.kwad.sdk.api,
 * not served here).
 */
public class KsScene {

    public static class Builder {

        public Builder(long posId) {
        }

        public Builder adNum(int count) {
            return this;
        }

        public Builder setBackUrl(String url) {
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
