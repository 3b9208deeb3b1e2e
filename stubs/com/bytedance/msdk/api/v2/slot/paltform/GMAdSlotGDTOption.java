package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

/**
 * Stand-in for the GroMore SDK's GDT (Youlianghui) option (ByteDance com.bytedance.msdk, not
 * served here); its settings change nothing here.
 */
public class GMAdSlotGDTOption {

    public static class Builder {

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams params) {
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
