/*
 * The KsScene is ignored, so each successful load gives exactly one ad whatever adNum asks for,
 * and no request leaves the device; the SDK requests ads by the scene's position ID and can return
 * up to adNum of them.
 */
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;
import standin.StandInAd;

/**
 * Stand-in for the Kuaishou ad SDK's ad loader: each load answers a moment later with a plain
 * stand-in ad, or with no ad (error 40003) when a test clears StandInAd.fill (com.kwad.sdk.api,
 * not served here).
 */
public class KsLoadManager {
    private static final int NO_AD = 40003;

    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd()));
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
