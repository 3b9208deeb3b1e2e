/*
 * Loads a Kuaishou splash ad and places its view in the given container, sending load errors to
 * SplashBridge.goToMainActivity. The id is validated first, then replaced by a fixed test id if
 * KsAdAdapter's adShowing is set. KsSplashInteractionListener is attached when the view is created
 * and handles the later exits to the main activity.
 */
package stark.common.adks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import stark.common.basic.utils.ArgsLogger;
import stark.common.core.splash.ADBaseSplashActivity.SplashBridge;
import stark.common.core.splash.BaseSplashAd;
import stark.common.core.splash.ISplashAd.SplashResultCallback;

public class KsSplashAdapter extends BaseSplashAd {

    @Override
    public void loadSplashAd(Activity activity, FrameLayout container, String ksAdID, SplashResultCallback callback) {
        // Rejects empty ids and ids with non-digit characters before Long.parseLong. The check
        // runs even when adShowing replaces the id. A digit string beyond the long range still
        // throws NumberFormatException.
        if (TextUtils.isEmpty(ksAdID) || !TextUtils.isDigitsOnly(ksAdID)) {
            ArgsLogger.logArgs("无效的快手开屏广告ID");
            ((SplashBridge) callback).goToMainActivity();
            return;
        }

        // Test mode is read from the KsAdAdapter singleton, so this adapter follows the same
        // adShowing setting as the other Kuaishou loaders.
        long ksLongAdId = !KsAdAdapter.SingletonHolder.instance.adShowing ? Long.parseLong(ksAdID) : 4000000042L;
        KsScene scene = new KsScene.Builder(ksLongAdId)
                .build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                ArgsLogger.logArgs(code, msg);
                // A load error reports "error" and leaves at once; no retry is made.
                reportState(activity, "error");
                ((SplashBridge) callback).goToMainActivity();
            }

            @Override
            public void onRequestResult(int count) {
            }

            @Override
            public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                ArgsLogger.logArgs(ksSplashScreenAd.toString());
                View splashView = ksSplashScreenAd.getView(activity, new KsSplashInteractionListener(KsSplashAdapter.this, callback));
                // If the activity is finishing, the view is not attached, but "success" is still
                // reported below. Otherwise the view fills the container and replaces anything in
                // it.
                if (!activity.isFinishing()) {
                    container.removeAllViews();

                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    splashView.setLayoutParams(layoutParams);
                    container.addView(splashView);
                }
                reportState(activity, "success");
            }
        });
    }
}
