package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * What an ad helper offers the screens.
 */
public interface AdEventListener {

    /**
     * type selects which ad to show. The callback's onComplete tells the caller that the ad flow
     * is over and it may go on.
     */
    void showAd(Activity activity, int type, AdEventCallback callback);

    void showDefaultExpressAd(Activity activity, ViewGroup appContainer);

    /**
     * w and h give the size requested for the ad in the container.
     */
    void showExpressAd(Activity activity, ViewGroup adContainer, float w, float h);

    void showExpressAdWithCallback(Activity activity, ViewGroup adContainer, float w, float h,
                                   AdEventCallback callback);

    void showDefaultBannerAd(Activity activity, ViewGroup appContainer);

    void showBannerAdWithFlag(Activity activity, ViewGroup adContainer, boolean isFloating);

    void showBannerAd(Activity activity, ViewGroup adContainer, float w, float h);

    void showAfterAd(Activity activity);

    /** Told when the ad flow has finished and the caller may go on. */
    interface AdEventCallback {
        void onComplete();
    }
}
