package com.kwad.sdk.api;

import android.app.Activity;
import standin.StandInAd;

/**
 * Stand-in for the Kuaishou ad SDK's full-screen video ad: shown as a full-screen plain view,
 * tapping it closes it (com.kwad.sdk.api, not served here).
 */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onSkippedVideo();
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.show(activity, "full-screen video", listener::onVideoPlayStart, () -> listener.onPageDismiss());
    }
}
