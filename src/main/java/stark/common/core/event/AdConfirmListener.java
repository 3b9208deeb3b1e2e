/*
 * Confirm-button handler for the ad confirmation popup. On confirm it asks the ad helper to show
 * the ad type chosen by the page config, passing on the caller's callback, and then resets that
 * page config's state. The dialog's cancel path does not use this class, so cancelling neither
 * shows an ad nor resets the page state.
 */
package stark.common.core.event;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import stark.common.basic.event.AdEventListener.AdEventCallback;
import stark.common.core.appconfig.AppConfigManager;

public class AdConfirmListener implements OnConfirmListener {

    public final BaseAdHelper adHelper;

    public final Activity activity;

    public final AppConfigManager.PageFFTConfig pageConfig;

    public final AdEventCallback callback;

    public AdConfirmListener(BaseAdHelper adHelper, Activity activity, AppConfigManager.PageFFTConfig pageConfig, AdEventCallback callback) {
        this.adHelper = adHelper;
        this.activity = activity;
        this.pageConfig = pageConfig;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        adHelper.showAdByType(activity, pageConfig.getADType(), callback);
        // Reset runs only after the ad request has started, so the page's state changes only when
        // the user actually confirms.
        pageConfig.resetState();
    }
}
