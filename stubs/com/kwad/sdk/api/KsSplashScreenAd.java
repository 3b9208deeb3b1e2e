package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import standin.StandInAd;

/**
 * Stand-in for the Kuaishou ad SDK's splash ad: a plain view; tapping it skips, else it ends
 * after its countdown (com.kwad.sdk.api, not served here).
 */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowStart();
        void onSkippedAd();
        void onAdShowEnd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        StandInAd.post(listener::onAdShowStart);
        return StandInAd.splash(context, listener::onSkippedAd, listener::onAdShowEnd);
    }
}
