/*
 * Handles feed ad interactions for loadExpressAd. Only the dislike action does anything: it
 * removes every view from the container and completes the callback, and a null container or
 * callback is skipped. Click, show and download tip events are ignored.
 */
package stark.common.adks;

import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;

import stark.common.basic.event.AdEventListener.AdEventCallback;

public class KsFeedInteractionListener implements KsFeedAd.AdInteractionListener {

    public final KsAdAdapter adapter;
    public final ViewGroup container;
    public final AdEventCallback callback;

    public KsFeedInteractionListener(KsAdAdapter adapter, ViewGroup container, AdEventCallback callback) {
        this.adapter = adapter;
        this.container = container;
        this.callback = callback;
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
    public void onDislikeClicked() {
        // 当点击关闭按钮时回调，客户端可将广告view从viewGroup中移除以关闭广告
        if (container != null) {
            // Clears the whole container, not just the ad view, matching loadExpressAd, which
            // emptied it before adding the ad.
            container.removeAllViews();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {
        // 下载tips弹窗展示
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        // 下载tips弹窗关闭
    }
}
