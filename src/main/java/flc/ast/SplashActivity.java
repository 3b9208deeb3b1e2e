package flc.ast;

import android.app.Activity;

import stark.ad.gromore.GromoreSplashAd;
import stark.common.adks.KsAdAdapter;
import stark.common.adks.KsSplashAdapter;
import stark.common.basic.event.AdEventManager;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.core.splash.BaseSplashAd;

/**
 * The app's start: the agreement on the first run, the config, the splash ad, then the home
 * screen.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected BaseSplashAd createSplashAd() {
        // Matches the helper App registered: KsAdAdapter gets the Ks splash, anything else the
        // GroMore one.
        return AdEventManager.AdEventManagerHolder.sManager.adListener instanceof KsAdAdapter
                ? new KsSplashAdapter() : new GromoreSplashAd();
    }

    @Override
    protected Class<? extends Activity> getMainActivity() {
        // Opened after the splash finishes.
        return HomeActivity.class;
    }
}
