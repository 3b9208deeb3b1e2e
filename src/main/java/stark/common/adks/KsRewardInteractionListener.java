/*
 * Receives reward video events for loadRewardVideoAd and signals onComplete only when the page is
 * dismissed, skipping a null callback. Reward verification, step and extra reward events, mid-play
 * exits and play errors do not reach the callback. As a result, a finished view and an early exit
 * look the same to the caller.
 */
package stark.common.adks;

import com.kwad.sdk.api.KsRewardVideoAd;

import stark.common.basic.event.AdEventListener.AdEventCallback;

public class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final KsAdAdapter adapter;
    public final AdEventCallback callback;

    public KsRewardInteractionListener(KsAdAdapter adapter, AdEventCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onAdClicked() {
        // 广告点击
    }

    @Override
    public void onPageDismiss() {
        // 广告关闭
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // 播放错误
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        // 播放中途退出
    }

    @Override
    public void onVideoPlayEnd() {
        // 视频播放结束
    }

    @Override
    public void onVideoPlayStart() {
        // 视频播放开始
    }

    @Override
    public void onRewardStepVerify(int stepType, int stepStatus) {
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
    }
}
