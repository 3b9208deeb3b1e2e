package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the GroMore SDK's banner listener (ByteDance com.bytedance.msdk, not served here).
 */
public interface GMBannerAdListener {
    void onAdOpened();
    void onAdLeftApplication();
    void onAdClosed();
    void onAdShow();
    void onAdShowFail(AdError adError);
    void onAdClicked();
}
