/*
 * Handles the result of an interstitial load. On success it installs an InterstitialShowListener,
 * shows the ad and reports success. On failure it completes the caller's callback and reports an
 * error. It keeps the helper, callback, activity, ad and original slot id so the show listener can
 * reach them to retry or to finish the callback.
 */
package stark.ad.gromore;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

import stark.common.basic.event.AdEventListener.AdEventCallback;

public class InterstitialLoadCallback implements GMInterstitialAdLoadCallback {
    public final GroMoreAds ads;
    public final AdEventCallback callback;
    public final Activity activity;
    public final GMInterstitialAd interstitialAd;
    public final String slotId;

    public InterstitialLoadCallback(GroMoreAds ads, AdEventCallback callback, Activity activity,
                             GMInterstitialAd interstitialAd, String slotId) {
        this.ads = ads;
        this.callback = callback;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.slotId = slotId;
    }

    @Override
    public void onInterstitialLoad() {
        // Logs the load info, network id and eCPM, together with whether this callback runs on the
        // main thread.
        LogUtils.e("onInterstitialLoad", ThreadUtils.isMainThread(), interstitialAd.getAdLoadInfoList(),
                interstitialAd.getAdNetworkRitId(), interstitialAd.getPreEcpm());
        // The show listener is set before showAd, so close and show-failure events from this show
        // reach it.
        interstitialAd.setAdInterstitialListener(new InterstitialShowListener(this));
        interstitialAd.showAd(activity);
        ads.reportState(activity, "ID_AD_Interstitial", "success");
    }

    @Override
    public void onInterstitialLoadFail(AdError adError) {
        LogUtils.e("onInterstitialLoadFail", adError.toString(), ThreadUtils.isMainThread());
        // A load failure is not retried; it ends the caller's flow at once.
        if (callback != null) {
            callback.onComplete();
        }
        ads.reportState(activity, "ID_AD_Interstitial", "error");
    }
}
