/*
 * Whether a load succeeds depends only on StandInAd.fill, and getPreEcpm is fixed at "0", unlike
 * the SDK, which requests ads from its networks and reports the loaded ad's price.
 */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import java.util.Collections;
import java.util.List;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's interstitial ad (ByteDance com.bytedance.msdk, not served here):
 * shown as a full-screen plain view, tapping it closes it.
 */
public class GMInterstitialAd {
    private final String slotId;
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                callback.onInterstitialLoad();
            } else {
                callback.onInterstitialLoadFail(AdError.noAd());
            }
        });
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        StandInAd.show(activity, "interstitial", listener::onInterstitialShow, () -> listener.onInterstitialClosed());
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(slotId);
    }

    public String getAdNetworkRitId() {
        return slotId;
    }

    public String getPreEcpm() {
        return "0";
    }
}
