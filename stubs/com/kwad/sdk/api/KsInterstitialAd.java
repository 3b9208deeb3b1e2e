package com.kwad.sdk.api;

import android.app.Activity;
import standin.StandInAd;

/**
 * Stand-in for the Kuaishou ad SDK's interstitial ad: shown as a full-screen plain view, tapping
 * it closes it (com.kwad.sdk.api, not served here).
 */
public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onPageDismiss();
        void onSkippedAd();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.show(activity, "interstitial", listener::onAdShow, () -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }
}
