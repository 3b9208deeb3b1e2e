package stark.common.adks;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import stark.common.basic.event.AdEventListener.AdEventCallback;

/**
 * Full-screen video listener. Skip, play end and play error alone do not finish; onComplete fires
 * only when the page is dismissed.
 */
public class KsFullScreenInteractionListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final KsAdAdapter adapter;
    public final AdEventCallback callback;

    public KsFullScreenInteractionListener(KsAdAdapter adapter, AdEventCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onSkippedVideo() {
        // 视频跳过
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
    public void onVideoPlayEnd() {
        // 视频播放结束
    }

    @Override
    public void onVideoPlayStart() {
        // 视频播放开始
    }
}
