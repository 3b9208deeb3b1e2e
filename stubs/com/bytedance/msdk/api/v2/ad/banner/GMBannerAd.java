/*
 * loadAd answers later through StandInAd.post, and fill selects the loaded or no-ad callback; the
 * platform id and eCPM getters return fixed zero values.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's banner ad (ByteDance com.bytedance.msdk, not served here): the
 * banner is a plain view; tapping it closes it.
 */
public class GMBannerAd {
    private final Activity activity;
    private final String slotId;
    private GMBannerAdListener listener;
    private View view;

    public GMBannerAd(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                view = StandInAd.view(activity, "banner", () -> {
                    ((ViewGroup) view.getParent()).removeView(view);
                    listener.onAdClosed();
                });
                callback.onAdLoaded();
            } else {
                callback.onAdFailedToLoad(AdError.noAd());
            }
        });
    }

    public View getBannerView() {
        return view;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return slotId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
