package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import stark.common.basic.event.AdEventListener;
import stark.common.basic.event.AdEventManager;
import stark.common.core.R;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.base.BaseActivityWithTerms;
import stark.common.core.event.BaseAdHelper;

/**
 * The splash: once the user has agreed to the terms it asks the config server for the app's
 * config, then shows the splash ad in its container and goes on to the main screen when the ad
 * is over, at once when ads are off or there is no ad helper.
 */
public abstract class ADBaseSplashActivity extends BaseActivityWithTerms {

    /** The splash ad's way back to this splash: goToMainActivity() ends it. */
    public class SplashBridge implements ISplashAd.SplashResultCallback {
        public void goToMainActivity() {
            ADBaseSplashActivity.this.goToMainActivity();
        }
    }

    protected FrameLayout adContainer;
    protected BaseSplashAd splashAd;
    /**
     * Set by the first goToMainActivity(). The ad callback and onResume() can both reach it, and
     * this keeps the main screen from starting twice.
     */
    private boolean gone;

    /** The splash ad for the chosen ad helper. */
    protected abstract BaseSplashAd createSplashAd();

    protected abstract Class<? extends Activity> getMainActivity();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stk_activity_splash);
        adContainer = findViewById(R.id.fl_splash_ad);
        // Runs after the layout and container are set up, because onTermsAgreed() can run right
        // away and the ad needs adContainer.
        checkTerms();
    }

    @Override
    protected void onTermsAgreed() {
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        // enqueue() is asynchronous, so the splash stays on its own layout until the callback
        // acts.
        manager.configApi.getConfig(manager.configKey).enqueue(new AppConfigManager.ConfigCallback(manager, this));
    }

    /** The config request has ended, answered or not: the splash ad, if any, then the main screen. */
    public void onConfigLoaded() {
        AdEventListener listener = AdEventManager.AdEventManagerHolder.sManager.adListener;
        BaseAdHelper helper = listener instanceof BaseAdHelper ? (BaseAdHelper) listener : null;
        // With no helper (the listener is missing or of another type), no ad config, or ads turned
        // off, the ad is skipped entirely.
        if (helper == null || helper.adConfig == null
                || AppConfigManager.AppConfigManagerHolder.sManager.isAdDisabled(this)) {
            goToMainActivity();
            return;
        }
        splashAd = createSplashAd();
        splashAd.loadSplashAd(this, adContainer, helper.adConfig.idSplash(), new SplashBridge());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers an ad that ended while the splash was in the background. A repeat call is ignored
        // by goToMainActivity().
        if (splashAd != null && splashAd.isSplashDone()) {
            goToMainActivity();
        }
    }

    public void goToMainActivity() {
        if (gone) {
            return;
        }
        gone = true;
        startActivity(new Intent(this, getMainActivity()));
        // finish() takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
