package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's splash ad (ByteDance com.bytedance.msdk, not served here): a
 * plain view filling the container; tapping it skips, else it is dismissed after its countdown.
 */
public class GMSplashAd {
    private final Activity activity;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String slotId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                callback.onSplashAdLoadSuccess();
            } else {
                callback.onSplashAdLoadFail(AdError.noAd());
            }
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(StandInAd.splash(activity, listener::onAdSkip, listener::onAdDismiss),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }
}
