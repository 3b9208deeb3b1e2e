/*
 * Loads and shows a GroMore splash ad into the given container, with a Pangle request as the
 * fallback source, and sends every end state to SplashBridge.goToMainActivity. A failed or
 * timed-out load retries once by calling loadSplashAd again on the same object, guarded by
 * loadRetried. The listener records show and click state in adShown and userClicked, and the load
 * callback sets isPangleSource after showing. isSplashDone and onAdDismiss read those three flags
 * together. The callback passed in must be a SplashBridge, since every exit casts it.
 */
package stark.ad.gromore;

import android.app.Activity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.BaseAdHelper;
import stark.common.core.splash.ADBaseSplashActivity.SplashBridge;
import stark.common.core.splash.BaseSplashAd;
import stark.common.core.splash.ISplashAd.SplashResultCallback;

public class GromoreSplashAd extends BaseSplashAd {

    /**
     * Replaced on each call to loadSplashAd, including the retry, so it always refers to the
     * latest request.
     */
    public GMSplashAd splashAd;
    /**
     * Set on the first failure, timeout or success; once true, a later failure or timeout ends the
     * splash instead of loading again.
     */
    public boolean loadRetried;
    /**
     * True when the loaded ad's network platform id equals 6; set in onSplashAdLoadSuccess right
     * after showAd.
     */
    public boolean isPangleSource = false;

    public boolean userClicked = false;
    public boolean adShown = false;

    /**
     * Mirrors the early return in onAdDismiss, so in the one case where dismiss does not navigate,
     * this method reports the splash as done.
     */
    @Override
    public boolean isSplashDone() {
        // Pangle ad that has been shown and clicked
        if (isPangleSource && adShown && userClicked) {
            return true;
        }
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, FrameLayout container, String csjAdId, SplashResultCallback callback) {
        BaseAdHelper adHelper = GroMoreAds.Holder.instance;
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        // adShowing acts as a test switch: when true, the slot id, Pangle app id and Pangle slot
        // id are all replaced by fixed values.
        boolean isTest = adHelper.adShowing;
        splashAd = new GMSplashAd(activity, isTest ? "887382965" : csjAdId);
        // Dismiss, show failure and skip each end the splash; click and show only record state for
        // the Pangle check.
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                userClicked = true;
            }

            @Override
            public void onAdDismiss() {
                // Pangle splash that was shown and clicked: no jump from here
                if (isPangleSource && adShown && userClicked) return;
                ((SplashBridge) callback).goToMainActivity();
            }

            @Override
            public void onAdShow() {
                adShown = true;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                ((SplashBridge) callback).goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                ((SplashBridge) callback).goToMainActivity();
            }
        });

        AppConfigManager.AppConfig appConfig = manager.appConfig;
        // Requests a 1080 by 1920 image; button type and download type come from appConfig,
        // falling back to 2 and 0 when appConfig is null, and the timeout comes from the ad
        // config.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setSplashButtonType(appConfig != null ? appConfig.splash_ad_click : 2)
                .setDownloadType(appConfig != null ? appConfig.download_popup : 0)
                .setTimeOut(adHelper.adConfig.idSplashTimeout())
                .build();

        PangleNetworkRequestInfo pangleRequest = new PangleNetworkRequestInfo(isTest ? "PANGLE_TEST_APP_ID" : adHelper.adConfig.idApp(), isTest ? "887382976" : adHelper.adConfig.idSplashLowest());
        LogUtils.e(adHelper.adConfig, isTest);
        splashAd.loadAd(adSlotSplash, pangleRequest, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                LogUtils.e("onSplashAdLoadFail: ", adError.toString(), isTest);
                // Trace: the first failure sees loadRetried false, sets it and reloads; the second
                // sees true, reports "error" and leaves for the main activity.
                if (loadRetried) {
                    reportState(activity, "error");
                    ((SplashBridge) callback).goToMainActivity();
                } else {
                    loadRetried = true;
                    loadSplashAd(activity, container, csjAdId, callback);
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // Marks the attempt as used, so a later failure or timeout on this instance does
                // not retry.
                loadRetried = true;
                // If splashAd is null, the result is reported as "ad_null" and the splash ends
                // without showing anything.
                if (splashAd == null) {
                    reportState(activity, "ad_null");
                    ((SplashBridge) callback).goToMainActivity();
                    return;
                }
                splashAd.showAd(container);
                // Platform id 6 marks the ad as Pangle-sourced for onAdDismiss and isSplashDone.
                isPangleSource = splashAd.getAdNetworkPlatformId() == 6;
            }

            @Override
            public void onAdLoadTimeout() {
                // Follows the same one-retry rule as a load failure, reporting "timeout" on the
                // second occurrence.
                if (loadRetried) {
                    reportState(activity, "timeout");
                    ((SplashBridge) callback).goToMainActivity();
                } else {
                    loadRetried = true;
                    loadSplashAd(activity, container, csjAdId, callback);
                }
            }
        });
    }
}
