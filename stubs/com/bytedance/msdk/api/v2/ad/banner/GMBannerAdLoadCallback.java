package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the GroMore SDK's banner load callback (ByteDance com.bytedance.msdk, not served
 * here).
 */
public interface GMBannerAdLoadCallback {
    void onAdLoaded();
    void onAdFailedToLoad(AdError adError);
}
