/*
 * Turns splash display events into the end of the splash: show error, skip and show end each call
 * goToMainActivity on the callback, which must be a SplashBridge or the cast throws. Click, show
 * start and download tip events do nothing.
 */
package stark.common.adks;

import com.kwad.sdk.api.KsSplashScreenAd;

import stark.common.core.splash.ADBaseSplashActivity.SplashBridge;
import stark.common.core.splash.ISplashAd.SplashResultCallback;

public class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    public final SplashResultCallback callback;

    /**
     * Only the callback is kept; the adapter argument is not stored.
     */
    public KsSplashInteractionListener(KsSplashAdapter adapter, SplashResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowError(int code, String msg) {
        ((SplashBridge) callback).goToMainActivity();
    }

    @Override
    public void onAdShowStart() {
    }

    @Override
    public void onSkippedAd() {
        ((SplashBridge) callback).goToMainActivity();
    }

    @Override
    public void onAdShowEnd() {
        //广告展示结束，跳转主页面
        ((SplashBridge) callback).goToMainActivity();
    }

    @Override
    public void onDownloadTipsDialogShow() {
        //点击下载后，下载tips弹窗展示回调
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        //点击下载后，下载tips弹窗关闭回调
    }
    @Override
    public void onDownloadTipsDialogCancel() {
        //下载tips弹窗取消回调
    }
}
