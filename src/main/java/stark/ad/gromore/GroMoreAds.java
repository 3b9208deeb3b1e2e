/*
 * Wraps the mediation ad SDK behind BaseAdHelper. initSdk configures and starts the SDK, and each
 * loadXxxAd entry point waits for the SDK's remote config before calling the matching loader. When
 * the config is already loaded the loader runs at once. Otherwise a ConfigCallback is registered,
 * which unregisters itself and then runs the loader with the captured arguments. Each loader
 * builds an ad slot, loads asynchronously and shows the ad from its load callback. The full-screen
 * loaders end the caller's AdEventCallback with onComplete on close or failure, and several paths
 * report success or error through reportState. Whenever adShowing is true, fixed test app and slot
 * ids replace the given ones.
 */
package stark.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import stark.common.basic.utils.AppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.event.AdEventListener.AdEventCallback;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.BaseAdHelper;

public class GroMoreAds extends BaseAdHelper {

    /**
     * Holds the shared instance; the banner and native config callbacks load through
     * Holder.instance, not through the object that registered them.
     */
    public static class Holder {
        public static GroMoreAds instance = new GroMoreAds();
    }

    /**
     * Base for callbacks registered while the SDK config is still loading; it keeps the activity
     * and slot id that the deferred load needs, and subclasses or anonymous instances supply
     * configLoad.
     */
    public abstract class ConfigCallback implements GMSettingConfigCallback {
        public Activity activity;
        public String slotId;

        public ConfigCallback(Activity activity, String slotId) {
            this.activity = activity;
            this.slotId = slotId;
        }
    }

    public class BannerConfigCallback extends ConfigCallback {
        public ViewGroup container;

        public BannerConfigCallback(Activity activity, String slotId, ViewGroup container) {
            super(activity, slotId);
            this.container = container;
        }

        @Override
        public void configLoad() {
            // Unregistering before loading makes this a one-shot callback, so it does not stay
            // registered after it has started its load.
            GMMediationAdSdk.unregisterConfigCallback(this);
            Holder.instance.loadBanner(activity, slotId, container);
        }
    }

    public class NativeConfigCallback extends ConfigCallback {
        public ViewGroup container;
        public float imageWidth, imageHeight;

        public NativeConfigCallback(Activity activity, String slotId, ViewGroup container,
                                    float imageWidth, float imageHeight) {
            super(activity, slotId);
            this.container = container;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        @Override
        public void configLoad() {
            GMMediationAdSdk.unregisterConfigCallback(this);
            // Same one-shot pattern as the banner callback, carrying the requested image width and
            // height through to loadNativeAd.
            Holder.instance.loadNativeAd(activity, slotId, container, imageWidth, imageHeight);
        }
    }

    @Override
    public void initSdk(Context context, AppConfigManager.ADConfig config) {
        // The config is stored on the helper. When adShowing is true, the app id below becomes the
        // test id, and the SDK's debug and network-test modes are switched on.
        adConfig = config;
        LogUtils.e(adShowing ? "TEST_APP_ID" : config.idApp());
        GMMediationAdSdk.requestPermissionIfNecessary(context);
        String appId = adShowing ? "TEST_APP_ID" : config.idApp();
        GMAdConfig.Builder builder = new GMAdConfig.Builder().setAppId(!adShowing ? appId : "TEST_APP_ID")//媒体id
                .setAppName(AppUtil.getAppName(context))
                .setDebug(adShowing)
                .setOpenAdnTest(adShowing);
        // The "android_id" system setting is passed as the publisher device id; if reading it
        // throws, the id is left null and initialization still goes on.
        String did;
        try {
            did = Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            did = null;
        }
        builder.setPublisherDid(did)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)
                        //是否允许sdk展示通知栏提示
                        .setAllowShowNotify(true)
                        //是否允许sdk 在屏幕锁定时 显示 通知栏信息
                        .setAllowShowPageWhenScreenLock(true)
                        //允许直接下载的网络状态集合
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true) //使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build());
        // This only starts initialization; the loaders still depend on configLoadSuccess, which
        // each loadXxxAd method checks before loading.
        GMMediationAdSdk.initialize(context, builder.build());
    }

    @Override
    public void loadBannerAd(Activity activity, String slotId, ViewGroup container, float width,
                             float height) {
        // initUnityForBanner is called on every banner request before the config check, so it runs
        // even when the load itself is deferred.
        GMMediationAdSdk.initUnityForBanner(activity);
        // If the SDK config is ready, the banner loads now; otherwise the request waits in a
        // BannerConfigCallback until configLoad fires.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(activity, slotId, container);
        } else {
            // 注册SDK回调
            GMMediationAdSdk.registerConfigCallback(
                    new BannerConfigCallback(activity, slotId, container));
        }
    }

    @Override
    public void loadExpressAd(Activity activity, String slotId, ViewGroup container, float width, float height, AdEventCallback callback) {
        // width and height travel through to loadNativeAd as the image size, whether the load runs
        // now or later from a NativeConfigCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadNativeAd(activity, slotId, container, width, height);
        } else {
            // 注册SDK回调
            GMMediationAdSdk.registerConfigCallback(
                    new NativeConfigCallback(activity, slotId, container, width, height));
        }
    }

    @Override
    public void loadFullVideoAd(Activity activity, String slotId, AdEventCallback callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadFullVideo(activity, slotId, callback);
        } else {
            // 注册SDK回调
            GMMediationAdSdk.registerConfigCallback(new ConfigCallback(activity, slotId) {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loadFullVideo(activity, slotId, callback);
                }
            });
        }
    }

    @Override
    public void loadInterstitialAd(Activity activity, String slotId, AdEventCallback callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitial(activity, slotId, callback);
        } else {
            // 注册SDK回调
            GMMediationAdSdk.registerConfigCallback(new ConfigCallback(activity, slotId) {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loadInterstitial(activity, slotId, callback);
                }
            });
        }
    }

    @Override
    public void loadRewardVideoAd(Activity activity, String slotId, AdEventCallback callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardVideo(activity, slotId, callback);
        } else {
            // 注册SDK回调
            GMMediationAdSdk.registerConfigCallback(new ConfigCallback(activity, slotId) {
                @Override
                public void configLoad() {
                    GMMediationAdSdk.unregisterConfigCallback(this);
                    loadRewardVideo(activity, slotId, callback);
                }
            });
        }
    }

    /**
     * Builds a banner slot with a 30-second refresh and a close button, loads it, and on success
     * replaces the container's content with the banner view.
     */
    public final void loadBanner(Activity activity, String slotId, ViewGroup container) {
        // When adShowing is true, the test slot id replaces slotId; every loader below applies the
        // same swap.
        GMBannerAd bannerAd = new GMBannerAd(activity, adShowing ? "TEST_BANNER_SLOT_ID" : slotId);
        GMAdSlotBanner bannerSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(1) //Banner尺寸
                .setRefreshTime(30)//期望广告轮播时间
                .setAllowShowCloseBtn(true) //是否支持关闭按钮
                .build();
        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFail(AdError adError) {
                // A show failure starts a fresh load and show with the same activity, slot id and
                // container.
                loadBanner(activity, slotId, container);
            }

            @Override
            public void onAdClicked() {

            }
        });

        bannerAd.loadAd(bannerSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Old content is cleared before the new view is added, so the container holds only
                // the latest banner.
                if (container != null) {
                    container.removeAllViews();
                }
                if (bannerAd != null) {
                    View bannerView = bannerAd.getBannerView();
                    if (bannerView != null) {
                        container.addView(bannerView);
                    }
                    LogUtils.e("adNetworkPlatformId: "
                            + bannerAd.getAdNetworkPlatformId()
                            + "   adNetworkRitId：" + bannerAd.getAdNetworkRitId()
                            + "   preEcpm: " + bannerAd.getPreEcpm());
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // On a failed load the container is emptied, so no earlier banner stays on screen.
                if (container != null) {
                    container.removeAllViews();
                }
            }
        });
    }

    /**
     * Requests one native ad of the fixed style type, sized to width by height, with the ad logo
     * placed top-right at 40 by 13 dp. The first result is handed to NativeExpressListener for
     * rendering.
     */
    public final void loadNativeAd(Activity activity, String slotId, ViewGroup container, float width,
                              float height) {
        GMUnifiedNativeAd nativeAd = new GMUnifiedNativeAd(activity, adShowing ? "TEST_NATIVE_SLOT_ID" : slotId);
        //百度、优量汇、快手新增设置LOGO位置参数接口方法
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(13), Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption();//优量汇
        builder.setNativeAdLogoParams(params);
        // width and height are truncated to int for the image size, so a width of 320.7 becomes
        // 320.
        nativeAd.loadAd(
                new GMAdSlotNative.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(builder.build())
                        .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                        .setAdStyleType(1)
                        .setImageAdSize((int) width, (int) height)
                        .setAdCount(1)//请求的广告数
                        .build(),
                new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull List<GMNativeAd> adList) {
                        // Only the first ad in the list is used; an empty list does nothing.
                        if (adList.iterator().hasNext()) {
                            GMNativeAd ad = adList.iterator().next();
                            // The listener keeps the container, ad and activity so that
                            // onRenderSuccess can place the rendered view and report success.
                            NativeExpressListener adExpressListener = new NativeExpressListener(GroMoreAds.this, container, ad, activity);
                            // A dislike callback is attached only when the ad offers one; choosing
                            // a dislike reason clears the container.
                            if (ad.hasDislike()) {
                                ad.setDislikeCallback(activity, new NativeDislikeCallback(GroMoreAds.this, container));
                            }
                            ad.setNativeAdListener(adExpressListener);
                            // Nothing is added to the container here; the view is placed later, in
                            // NativeExpressListener.onRenderSuccess, after render reports success.
                            ad.render();
                        }
                    }

                    @Override
                    public void onAdLoadedFail(@NonNull AdError adError) {


                    }

                });
    }

    /**
     * Loads a full-screen video ad and shows it as soon as its material has loaded. The caller's
     * callback is completed on load failure, show failure or close, and results are reported under
     * ID_AD_FullVideo.
     */
    public void loadFullVideo(Activity activity, String slotId, AdEventCallback callback) {
        // 创建全屏广告实例
        GMFullVideoAd fullVideoAd = new GMFullVideoAd(activity, adShowing ? "TEST_FULL_VIDEO_SLOT_ID" : slotId);
        // 创建全屏广告请求参数AdSlot
        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 广点通平台相关配置参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度平台相关配置参数
                .setUserID("user123")//用户id
                .setOrientation(1)//广告期望视频的播放方向
                .build();
        // 请求广告，调用异步加载接口
        fullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                LogUtils.e(ThreadUtils.isMainThread(), adError);
                // A load failure ends the caller's flow at once through onComplete, then reports
                // the error.
                if (callback != null) {
                    callback.onComplete();
                }
                reportState(activity, "ID_AD_FullVideo", "error");
            }

            // 视频素材加载完成
            @Override
            public void onFullVideoCached() {

            }

            // 广告物料加载完成的回调
            @Override
            public void onFullVideoAdLoad() {
                // Success is reported right after showAd; a later show failure completes the
                // callback as a close.
                fullVideoAd.showFullAd(activity);
                reportState(activity, "ID_AD_FullVideo", "success");
            }
        });
        // 设置广告互动回调
        fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.e("onSkippedVideo");
            }

            @Override
            public void onVideoComplete() {
                LogUtils.e("onVideoComplete");
            }

            @Override
            public void onVideoError() {
                LogUtils.e("onVideoError");
            }

            // 全屏广告的展示回调
            @Override
            public void onFullVideoAdShow() {
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                LogUtils.e("onFullVideoAdShowFail, adError: " + adError);
                // Unlike the banner, interstitial and reward paths, a show failure here does not
                // reload; it only completes the callback.
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                LogUtils.e("onFullVideoAdClosed", callback);
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onFullVideoAdClick() {
            }
        });
    }

    /**
     * Loads a 600 by 600 dp interstitial at volume 0.5. Showing and retrying are handled by
     * InterstitialLoadCallback. It receives this helper, the callback, the activity, the ad and
     * the original slotId, so a retry can rebuild the same request.
     */
    public final void loadInterstitial(Activity activity, String slotId, AdEventCallback callback) {
        final GMInterstitialAd interstitialAd = new GMInterstitialAd(activity,
                adShowing ? "TEST_INTERSTITIAL_SLOT_ID" : slotId);
        interstitialAd.loadAd(new GMAdSlotInterstitial.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度平台相关配置参数
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇平台相关配置参数
                        .setImageAdSize(600, 600) //设置接受广告大小，单位dp
                        .setVolume(0.5f)//设置初始音量
                        .build(),
                new InterstitialLoadCallback(this, callback, activity, interstitialAd, slotId));
    }

    /**
     * Loads a muted rewarded video and shows it as soon as it loads; a show failure reloads it,
     * while a close or a load failure completes the caller's callback.
     */
    public void loadRewardVideo(Activity activity, String slotId, AdEventCallback callback) {
        // 创建激励广告实例
        final GMRewardAd rewardAd = new GMRewardAd(activity, adShowing ? "TEST_REWARD_SLOT_ID" : slotId);

        // A fresh map of per-network custom data strings is built on each call and handed to the
        // slot through setCustomData.
        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");
        // 创建广告请求参数AdSlot
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //初始化播放器是否静音
                .setVolume(0.0f)
                //广点通平台相关配置参数
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                //百度平台相关配置参数
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setRewardName("金币")// 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setUseSurfaceView(true) // 播放器是否使用SurfaceView
                .setOrientation(1)//广告期望视频的播放方向
                .build();
        // 请求广告，调用激励视频异步加载接口
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // The ad is shown straight from the load callback; unlike the full video and
                // interstitial paths, no success is reported to reportState here.
                rewardAd.showRewardAd(activity);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failed load is reported to the caller as a close, as for full video, so the
                // caller's flow goes on without an ad.
                if (callback != null) {
                    callback.onComplete();
                }
                reportState(activity, "ID_AD_Rewarded", "error");
            }
        });

        //创建广告交互回调
        rewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardVerify(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedAdShow() {

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // Code and message default to 0 and an empty string, so a null adError still
                // produces a log line.
                int errCode = 0;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.thirdSdkErrorCode;
                    errMsg = adError.thirdSdkErrorMessage;
                }
                LogUtils.e("onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
                // A show failure reloads with the same arguments, so callback is completed only by
                // a later close or load failure.
                loadRewardVideo(activity, slotId, callback);
            }

            @Override
            public void onRewardClick() {

            }

            @Override
            public void onRewardedAdClosed() {
                // Closing is the only interaction event that completes callback; reward
                // verification and the other events run no code.
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }
}
