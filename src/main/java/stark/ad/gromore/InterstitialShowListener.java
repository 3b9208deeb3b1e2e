/*
 * Reacts to interstitial show events through the InterstitialLoadCallback that created it. A show
 * failure starts a new load with the same activity, slot id and callback, and a close completes
 * that callback, so the caller finishes only after a close or a later load failure.
 */
package stark.ad.gromore;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;

public class InterstitialShowListener implements GMInterstitialAdListener {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialShowListener(InterstitialLoadCallback interstitialAdLoadCallback) {
        this.loadCallback = interstitialAdLoadCallback;
    }

    @Override
    public void onInterstitialShow() {

    }

    @Override
    public void onInterstitialShowFail(AdError adError) {
        LogUtils.e("onInterstitialShowFail", adError.toString(), ThreadUtils.isMainThread());
        // The stored slotId is the one originally passed in, so loadInterstitial applies the
        // test-id swap itself again.
        loadCallback.ads.loadInterstitial(loadCallback.activity, loadCallback.slotId,
                loadCallback.callback);
    }

    @Override
    public void onInterstitialAdClick() {

    }

    @Override
    public void onInterstitialClosed() {
        if (loadCallback.callback != null) {
            loadCallback.callback.onComplete();
        }
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }
}
