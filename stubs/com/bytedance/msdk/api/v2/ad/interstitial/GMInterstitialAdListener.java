package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the GroMore SDK's interstitial listener (ByteDance com.bytedance.msdk, not served
 * here).
 */
public interface GMInterstitialAdListener {
    void onInterstitialShow();
    void onInterstitialShowFail(AdError adError);
    void onInterstitialAdClick();
    void onInterstitialClosed();
    void onAdOpened();
    void onAdLeftApplication();
}
