package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import standin.StandInAd;

/**
 * Stand-in for the Kuaishou ad SDK's feed ad: a plain view; tapping it is the dislike close
 * (com.kwad.sdk.api, not served here).
 */
public class KsFeedAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        StandInAd.post(() -> listener.onAdShow());
        return StandInAd.view(context, "feed", () -> listener.onDislikeClicked());
    }
}
