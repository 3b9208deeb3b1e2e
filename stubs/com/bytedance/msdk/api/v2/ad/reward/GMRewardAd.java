/*
 * Every close grants the reward (onRewardVerify, then onRewardedAdClosed), unlike the SDK, which
 * verifies the reward only once the video's reward condition is met.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's reward video ad (ByteDance com.bytedance.msdk, not served here):
 * shown as a full-screen plain view, tapping it closes it.
 */
public class GMRewardAd {
    private final String slotId;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            } else {
                callback.onRewardVideoLoadFail(AdError.noAd());
            }
        });
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        StandInAd.show(activity, "reward video", listener::onRewardedAdShow, () -> {
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        });
    }
}
