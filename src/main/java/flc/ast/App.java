package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import stark.ad.gromore.GroMoreAds;
import stark.common.adks.KsAdAdapter;
import stark.common.basic.event.AdEventManager;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.BaseAdHelper;

/**
 * The application: gives utilcode the application it works with and starts the ad helper of the
 * platform the app's ad config names, for every screen.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because SPUtils, ToastUtils and the other utilcode helpers need the
        // application.
        Utils.init(this);
        AppConfigManager.ADConfig adConfig = new AppConfigManager.ADConfig(this);
        // Any platform other than "ks", including a missing one, selects GroMore.
        BaseAdHelper adHelper = "ks".equals(adConfig.platform)
                ? KsAdAdapter.SingletonHolder.instance : GroMoreAds.Holder.instance;
        adHelper.initSdk(this, adConfig);
        // SplashActivity checks this listener to pick the matching splash ad.
        AdEventManager.AdEventManagerHolder.sManager.adListener = adHelper;
    }
}
