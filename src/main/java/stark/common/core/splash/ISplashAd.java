package stark.common.core.splash;

/**
 * A splash ad.
 */
public interface ISplashAd {

    /** The splash that shows the ad; the ad ends it through ADBaseSplashActivity.SplashBridge. */
    interface SplashResultCallback {
    }
}
