package stark.common.adks;

import com.kwad.sdk.api.KsInterstitialAd;

import stark.common.basic.event.AdEventListener.AdEventCallback;

/**
 * Interstitial listener. onComplete is signalled only from onAdClosed; onPageDismiss stays empty
 * so the caller sees one finish per close.
 */
public class KsInterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {

    public final KsAdAdapter adapter;
    public final AdEventCallback callback;

    public KsInterstitialInteractionListener(KsAdAdapter adapter, AdEventCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onPageDismiss() {
        // 页面关闭
    }

    @Override
    public void onSkippedAd() {
        // 广告跳过
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // 播放错误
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
    public void onAdClicked() {
        // 广告点击
    }

    @Override
    public void onAdShow() {
        // 广告展示
    }

    @Override
    public void onAdClosed() {
        // 广告关闭
        if (callback != null) {
            callback.onComplete();
        }
    }
}
