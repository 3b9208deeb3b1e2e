package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/**
 * Stand-in for the GroMore SDK's full video listener (ByteDance com.bytedance.msdk, not served
 * here).
 */
public interface GMFullVideoAdListener {
    void onRewardVerify(RewardItem rewardItem);
    void onSkippedVideo();
    void onVideoComplete();
    void onVideoError();
    void onFullVideoAdShow();
    void onFullVideoAdShowFail(AdError adError);
    void onFullVideoAdClosed();
    void onFullVideoAdClick();
}
