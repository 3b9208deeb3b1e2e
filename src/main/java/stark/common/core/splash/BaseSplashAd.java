package stark.common.core.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.HashMap;

import stark.common.core.util.EventReporter;

/**
 * A splash ad: loads into the splash's container and ends the splash when it is over.
 */
public abstract class BaseSplashAd implements ISplashAd {

    public abstract void loadSplashAd(Activity activity, FrameLayout container, String adId,
                                      SplashResultCallback callback);

    /** True when the ad is over without having ended the splash itself. */
    public boolean isSplashDone() {
        // Ads that can be over without calling back override this. onResume() then moves on to the
        // main screen.
        return false;
    }

    public void reportState(Activity activity, String state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("state", state);
        // Every state goes under the one event id and is told apart only by the "state" parameter.
        EventReporter.onEvent(activity, "ID_AD_Splash", params);
    }
}
