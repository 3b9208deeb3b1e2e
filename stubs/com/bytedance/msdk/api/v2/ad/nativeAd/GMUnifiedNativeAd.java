/*
 * Each successful load gives exactly one ad, and the slot ID is ignored, unlike the SDK, which can
 * return several ads for the slot.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import java.util.Collections;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's native ad loader (ByteDance com.bytedance.msdk, not served here).
 */
public class GMUnifiedNativeAd {
    private final Activity activity;

    public GMUnifiedNativeAd(Activity activity, String slotId) {
        this.activity = activity;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                callback.onAdLoaded(Collections.singletonList(new GMNativeAd(activity)));
            } else {
                callback.onAdLoadedFail(AdError.noAd());
            }
        });
    }
}
