package com.kwad.sdk.api;

import android.app.Activity;
import standin.StandInAd;

/**
 * Stand-in for the Kuaishou ad SDK's reward video ad: shown as a full-screen plain view, tapping
 * it closes it (com.kwad.sdk.api, not served here).
 */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onRewardVerify();
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onRewardStepVerify(int stepType, int stepStatus);
        void onExtraRewardVerify(int rewardType);
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        StandInAd.show(activity, "reward video", listener::onVideoPlayStart, () -> {
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }
}
