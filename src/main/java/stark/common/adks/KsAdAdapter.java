/*
 * Adapts the Kuaishou ad SDK to BaseAdHelper: initSdk stores the ad config and initializes the
 * SDK, and each loader builds a KsScene from the ad id and asks the SDK load manager for ads. Only
 * the first ad returned is used; it gets an interaction listener from this package and is then
 * shown or its view is attached. When adShowing is true, fixed app and scene ids replace the
 * configured ones and debug is turned on. Empty results are routed into the listener's own
 * onError, which reports "error" and completes the callback.
 */
package stark.common.adks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import stark.common.basic.utils.AppUtil;

import java.util.List;

import stark.common.basic.event.AdEventListener.AdEventCallback;
import stark.common.basic.utils.ArgsLogger;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.BaseAdHelper;

/**
 * 快手广告
 */
public class KsAdAdapter extends BaseAdHelper {

    /**
     * Holds the single instance; the constructor is private, so other classes reach it through
     * SingletonHolder.instance, as KsSplashAdapter does.
     */
    public static class SingletonHolder {
        public static KsAdAdapter instance = new KsAdAdapter();
    }

    private KsAdAdapter() {
    }

    /**
     * Set while an interstitial request is pending, so overlapping calls to loadInterstitialAd are
     * dropped.
     */
    public boolean isInterstitialLoading = false;

    @Override
    public void initSdk(Context context, AppConfigManager.ADConfig adConfig) {
        this.adConfig = adConfig;
        // adShowing selects a fixed test app id and enables debug; otherwise adConfig.idApp() is
        // used.
        SdkConfig config = new SdkConfig.Builder()
                .appId(adShowing ? "KS_TEST_APP_ID" : adConfig.idApp())
                .appName(AppUtil.getAppName(context)) // 直接获取应用名
                .showNotification(true)
                .debug(adShowing)
                .build();
        // The init result is only logged, together with the app id used; a false result does not
        // block later loads.
        boolean ret = KsAdSDK.init(context, config);
        ArgsLogger.logArgs("init ret = ", ret, adShowing ? "KS_TEST_APP_ID" : adConfig.idApp());
    }

    /**
     * Banner loading does nothing here; the viewGroup is left unchanged.
     */
    @Override
    public void loadBannerAd(Activity activity, String adID, ViewGroup viewGroup, float width, float height) {

    }

    @Override
    public void loadExpressAd(Activity activity, String adID, ViewGroup viewGroup, float width, float height, AdEventCallback callback) {
        // Unless adShowing is set, adID must be a decimal number within the long range, or
        // Long.parseLong throws NumberFormatException before any request is made. Only one ad is
        // requested.
        KsScene scene = new KsScene.Builder(adShowing ? 4000000075L : Long.parseLong(adID))
                .adNum(1)// 设置请求广告数量
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Also reached from onFeedAdLoad for an empty result, so both cases report
                // "ID_AD_Express" error and complete the callback.
                reportState(activity, "ID_AD_Express", "error");
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // Only the first ad is used. A null or empty list is reported and completed as an
                // error.
                if (list != null && list.size() > 0) {
                    KsFeedAd ksFeedAd = list.get(0);
                    if (ksFeedAd != null) {
                        // Feed video plays muted.
                        ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig
                                .Builder()
                                .videoSoundEnable(false)
                                .build());
                        ksFeedAd.setAdInteractionListener(new KsFeedInteractionListener(KsAdAdapter.this, viewGroup, callback));
                        View view = ksFeedAd.getFeedView(activity);
                        // The view is added only if it has no parent and a container is given; in
                        // both skipped cases no error is reported and the callback is left to the
                        // interaction listener.
                        if (view != null && view.getParent() == null) {
                            if (viewGroup != null) {
                                viewGroup.removeAllViews();
                                viewGroup.addView(view);
                            }
                        }
                        return;
                    }
                }
                // Reuses onError with code 0, so the no-ad case follows the same path as a real
                // load error.
                onError(0, "no ad");
            }
        });
    }

    @Override
    public void loadFullVideoAd(Activity activity, String adID, AdEventCallback callback) {
        ArgsLogger.logArgs("init showFullVideoAd = ", adID);
        // The scene asks for portrait, while the playback orientation below follows the activity.
        KsScene scene = new KsScene.Builder(adShowing ? 90009002L : Long.parseLong(adID)).setBackUrl("ksad://returnback")
                .screenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportState(activity, "ID_AD_FullVideo", "error");
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                if (list != null && list.size() > 0) {
                    KsFullScreenVideoAd ksFullScreenVideoAd = list.get(0);
                    // An ad whose isAdEnable() is false is reported and completed as an error.
                    if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable()) {
                        ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenInteractionListener(KsAdAdapter.this, callback));
                        // showLandscape is true only when the requested orientation is exactly
                        // SCREEN_ORIENTATION_LANDSCAPE; sensor or reverse landscape values play in
                        // portrait.
                        ksFullScreenVideoAd.showFullScreenVideoAd(activity,
                                new KsVideoPlayConfig
                                        .Builder()
                                        .videoSoundEnable(true)
                                        .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) // landscape: 横屏播放；否则竖屏播放
                                        .build());
                        // "success" is reported as soon as show is requested; completion comes
                        // later from the interaction listener when the page is dismissed.
                        reportState(activity, "ID_AD_FullVideo", "success");
                        return;
                    }
                }
                onError(0, "no ad");
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, String adID, AdEventCallback callback) {
        // A second call while a request is pending returns at once without touching its callback,
        // so that caller gets no onComplete from this call.
        if (isInterstitialLoading) {
            return;
        }
        isInterstitialLoading = true;

        ArgsLogger.logArgs("init showInteractionAd = ", adID);

        KsScene scene = new KsScene.Builder(adShowing ? 4000000276L : Long.parseLong(adID)).setBackUrl("ksad://returnback")
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Cleared on every outcome so the next call can load; onInterstitialAdLoad also
                // clears it before its own fallback to onError.
                isInterstitialLoading = false;

                reportState(activity, "ID_AD_Interstitial", "error");
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onRequestResult(int count) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                isInterstitialLoading = false;

                if (list != null && list.size() > 0) {
                    KsInterstitialAd ksInterstitialAd = list.get(0);
                    if (ksInterstitialAd != null) {
                        ksInterstitialAd.setAdInteractionListener(new KsInterstitialInteractionListener(KsAdAdapter.this, callback));
                        // Uses the same landscape rule as the full-screen video; completion comes
                        // from KsInterstitialInteractionListener when the ad closes.
                        ksInterstitialAd.showInterstitialAd(activity,
                                new KsVideoPlayConfig
                                        .Builder()
                                        .videoSoundEnable(true)
                                        .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                        .build()
                        );
                        reportState(activity, "ID_AD_Interstitial", "success");
                        return;
                    }
                }
                onError(0, "no ad");
            }
        });
    }

    @Override
    public void loadRewardVideoAd(Activity activity, String adID, AdEventCallback callback) {
        ArgsLogger.logArgs("init showRewardAd = ", adID);
        // Same flow as loadFullVideoAd but without a scene orientation: first ad only, it must be
        // enabled, shown with sound, "success" is reported after show, and any other result
        // completes through onError.
        KsScene scene = new KsScene.Builder(adShowing ? 90009001L : Long.parseLong(adID)).setBackUrl("ksad://returnback")
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportState(activity, "ID_AD_Rewarded", "error");
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    KsRewardVideoAd ksRewardVideoAd = list.get(0);
                    // An ad whose isAdEnable() is false falls through to the "no ad" error.
                    if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
                        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardInteractionListener(KsAdAdapter.this, callback));
                        ksRewardVideoAd.showRewardVideoAd(activity,
                                new KsVideoPlayConfig
                                        .Builder()
                                        .videoSoundEnable(true)
                                        .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                                        .build()
                        );
                        // The callback completes later, in
                        // KsRewardInteractionListener.onPageDismiss.
                        reportState(activity, "ID_AD_Rewarded", "success");
                        return;
                    }
                }
                onError(0, "no ad");
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }
}
