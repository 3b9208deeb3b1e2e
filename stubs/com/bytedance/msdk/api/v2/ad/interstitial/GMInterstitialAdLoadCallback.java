package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the GroMore SDK's interstitial load callback (ByteDance com.bytedance.msdk, not
 * served here).
 */
public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoad();
    void onInterstitialLoadFail(AdError adError);
}
