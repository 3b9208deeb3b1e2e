/*
 * Abstract ad helper: subclasses set up the ad SDK and load each ad format, while this class
 * decides whether an ad is shown and which one. Every decision reads the shared AppConfigManager
 * singleton: ads disabled for the activity, per-page and per-slot settings, and the confirm-dialog
 * settings. showAd walks a chain of checks, then either calls showAdByType directly or first shows
 * a confirm popup whose confirm button leads there. The adConfig and adClosed fields are shared by
 * all show methods, and adConfig must be set before any ad can load.
 */
package stark.common.core.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.HashMap;

import stark.common.basic.R;
import stark.common.basic.event.AdEventListener;
import stark.common.basic.event.AdEventListener.AdEventCallback;
import stark.common.basic.event.AdEventManager;
import stark.common.basic.utils.ConfirmClickListener;
import stark.common.basic.utils.ShapeUtils;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.util.EventReporter;

public abstract class BaseAdHelper implements AdEventListener {

    /**
     * Holds the ad unit ids. While it is null, every show method stops before loading.
     */
    public AppConfigManager.ADConfig adConfig;

    public boolean adShowing = false;

    /**
     * When true, every show method returns without loading an ad.
     */
    public boolean adClosed = false;

    public abstract void initSdk(Context context, AppConfigManager.ADConfig adConfig);

    public abstract void loadFullVideoAd(Activity activity, String idFullVideo, AdEventCallback callback);

    public abstract void loadInterstitialAd(Activity activity, String idInterstitial, AdEventCallback callback);

    public abstract void loadRewardVideoAd(Activity activity, String idRewardVideo, AdEventCallback callback);

    public abstract void loadBannerAd(Activity activity, String idBanner, ViewGroup adContainer, float bannerWidth, float bannerHeight);

    public abstract void loadExpressAd(Activity activity, String idExpress, ViewGroup adContainer, float w, float h, AdEventCallback callback);

    /**
     * 动态切换的广告
     *
     * @param type 页面类型，为 0 时不弹出确认对话框
     */
    @Override
    public void showAd(Activity activity, int type, AdEventCallback callback) {
        // Each early exit below completes the callback, so callers waiting on it always continue
        // when no ad is shown.
        AppConfigManager settingManager = AppConfigManager.AppConfigManagerHolder.sManager;
        if (settingManager.isAdDisabled(activity)) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        if (adClosed || adConfig == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        AppConfigManager.AppConfig appConfig = settingManager.appConfig;
        AppConfigManager.PageFFTConfig pageConfig = null;
        if (appConfig != null && appConfig.advanced != null) {
            pageConfig = appConfig.advanced.getPageConfig(type);
        }
        LogUtils.e(pageConfig);
        if (pageConfig == null) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        // A false result means this page is not due for an ad now; the state is reset only after
        // an ad is requested.
        if (!pageConfig.checkADState()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }

        appConfig = settingManager.appConfig;
        AppConfigManager.CFMConfig CFMConfig;
        if (appConfig != null && appConfig.advanced != null) {
            CFMConfig = appConfig.advanced.getDialogConfig();
        } else {
            // Without an advanced config, a default dialog config decides whether the popup is
            // shown.
            CFMConfig = new AppConfigManager.CFMConfig();
        }
        // Type 0 always skips the popup. For example, with the dialog enabled and type 0, the ad
        // type from the page config is shown at once.
        if (!CFMConfig.isShowDlg() || type == 0) {
            showAdByType(activity, pageConfig.getADType(), callback);
            pageConfig.resetState();
            return;
        }

        appConfig = settingManager.appConfig;
        AppConfigManager.CFMTextConfig CFMTextConfig;
        if (appConfig != null && appConfig.advanced != null) {
            CFMTextConfig = appConfig.advanced.getDialogTextConfig();
        } else {
            CFMTextConfig = new AppConfigManager.CFMTextConfig();
        }
        String vipBtnText = "";
        if (CFMConfig.isShowVIPBtn()) {
            vipBtnText = CFMTextConfig.getVipText();
        }

        String dlgContentText = CFMTextConfig.getContent();
        String dlgLeftBtnText = CFMTextConfig.getCancelText();
        String dlgRightBtnText = CFMTextConfig.getSureText();

        AdConfirmListener confirmListener = new AdConfirmListener(this, activity, pageConfig, callback);
        int confirmCol = activity.getColor(R.color.stk_xpopup_confirm_color_1);
        // Also false when the VIP button is enabled but its text is empty, so the button then
        // stays unset.
        boolean isShowVipBtn = !TextUtils.isEmpty(vipBtnText);

        // Cancel and the VIP button show no ad, so they complete the callback at once.
        ConfirmPopupView confirmPopupView = new XPopup.Builder(activity)
                .asConfirm("", dlgContentText,
                        dlgLeftBtnText, dlgRightBtnText,
                        confirmListener, callback == null ? null : callback::onComplete, false, R.layout.stk_xpopup_ync_confirm);
        // The middle button comes from the custom popup layout. It is set up here only when VIP
        // text exists.
        TextView middleBtn = confirmPopupView.findViewById(R.id.tv_middle);
        if (isShowVipBtn) {
            middleBtn.setVisibility(View.VISIBLE);
            middleBtn.setTextColor(confirmCol);
            middleBtn.setBackground(
                    ShapeUtils.createStrokeDrawable(2, confirmCol, SizeUtils.dp2px(25f)));
            middleBtn.setText(vipBtnText);
            // The middle button shows no ad; it closes the dialog and completes the callback.
            middleBtn.setOnClickListener(new ConfirmClickListener(confirmPopupView, callback == null ? null : v -> callback.onComplete()));
        }
        ImageView header = confirmPopupView.findViewById(R.id.iv_header);
        TextView confirmBtn = confirmPopupView.findViewById(R.id.tv_confirm);

        // show() returns the content container, so views in it are looked up only after this call.
        FrameLayout dialogContentContainer = confirmPopupView.show();

        // 重新调整头部图片的高度
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() * 4 / 5);
        // The popup header is resized to 4/5 of the screen width. For a 1080 px screen, that gives
        // a height of 864 px.
        ImageView ivHeader = dialogContentContainer.findViewById(stark.common.core.R.id.iv_header);
        ivHeader.setLayoutParams(layoutParams);
        RelativeLayout rlOut = dialogContentContainer.findViewById(stark.common.core.R.id.rl_container);
        if (CFMConfig.isShowDlgAd()) {
            // Width in dp for a square ad. For example, with a 1080 px screen at density 3, the
            // width is 1080*4/5-20 = 844 px, which gives 281 dp.
            int expressAdWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 4 / 5 - 20);
            // Uses the listener registered with AdEventManager, which need not be this helper.
            AdEventManager.AdEventManagerHolder.sManager.adListener.showExpressAd(activity, rlOut, expressAdWidth, expressAdWidth);
        }
    }

    /**
     * 给容器加载一个默认宽度的Express广告
     */
    @Override
    public void showDefaultExpressAd(Activity activity, ViewGroup appContainer) {
        // The width is converted to dp and the height passed is 0, while banner sizes below are
        // passed in pixels.
        int defaultAdWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
        showExpressAdWithCallback(activity, appContainer, defaultAdWidth, 0f, null);
    }

    @Override
    public void showExpressAd(Activity activity, ViewGroup adContainer, float w, float h) {
        showExpressAdWithCallback(activity, adContainer, w, h, null);
    }

    @Override
    public void showExpressAdWithCallback(Activity activity, ViewGroup adContainer, float w, float h, AdEventCallback callback) {
        AppConfigManager settingManager = AppConfigManager.AppConfigManagerHolder.sManager;
        // No early return here invokes the callback, so a caller waiting on it gets no completion
        // when the ad is skipped.
        if (settingManager.isAdDisabled(activity)) {
            return;
        }

        // Slot index 2 is used for express ads, 1 for banners and 3 for the after-app ad.
        AppConfigManager.AFTConfig expressConfig = settingManager.getAFTConfig(2);
        if (!expressConfig.isADEnable()) {
            return;
        }

        if (!adClosed && adConfig != null) {
            loadExpressAd(activity, adConfig.idExpress(), adContainer, w, h, callback);
        }
    }

    /**
     * 给界面加载一个Banner广告
     */
    @Override
    public void showDefaultBannerAd(Activity activity, ViewGroup appContainer) {
        int defaultAdWidth = ScreenUtils.getScreenWidth();
        int defaultAdHeight = SizeUtils.dp2px(24f);
        showBannerAd(activity, appContainer, defaultAdWidth, defaultAdHeight);
    }

    @Override
    public void showBannerAdWithFlag(Activity activity, ViewGroup adContainer, boolean isFloating) {
        int defaultAdWidth = ScreenUtils.getScreenWidth();
        int defaultAdHeight = SizeUtils.dp2px(24f);
        // isFloating is not read, so this behaves the same as showDefaultBannerAd.
        showBannerAd(activity, adContainer, defaultAdWidth, defaultAdHeight);
    }

    @Override
    public void showBannerAd(Activity activity, ViewGroup adContainer, float w, float h) {
        AppConfigManager settingManager = AppConfigManager.AppConfigManagerHolder.sManager;
        if (settingManager.isAdDisabled(activity)) {
            return;
        }

        AppConfigManager.AFTConfig bannerConfig = settingManager.getAFTConfig(1);
        if (!bannerConfig.isADEnable()) {
            return;
        }

        if (!adClosed && adConfig != null) {
            loadBannerAd(activity, adConfig.idBanner(), adContainer, w, h);
        }
    }

    @Override
    public void showAfterAd(Activity activity) {
        AppConfigManager settingManager = AppConfigManager.AppConfigManagerHolder.sManager;
        // The config request is queued before any check, so it is sent even when ads are disabled
        // or closed.
        settingManager.configApi.getConfig(settingManager.configKey).enqueue(new AppConfigManager.ConfigCallback(settingManager, activity));
        if (settingManager.isAdDisabled(activity)) {
            return;
        }

        if (adClosed || adConfig == null) {
            return;
        }

        AppConfigManager.AFTConfig appAfterConfig = settingManager.getAFTConfig(3);
        if (!appAfterConfig.isADEnable()) {
            return;
        }

        // No callback is passed, so nothing is notified when this ad finishes.
        showAdByType(activity, appAfterConfig.getADType(), null);
    }

    /**
     * 1 插屏，2 全屏视频，3 激励视频，4 在前三种中随机
     */
    public void showAdByType(Activity activity, int adType, AdEventCallback callback) {
        // Types 1 to 3 read adConfig without a null check, so callers must ensure it is set first.
        switch (adType) {
            case 1:
                loadInterstitialAd(activity, adConfig.idInterstitial(), callback);
                break;
            case 2:
                loadFullVideoAd(activity, adConfig.idFullVideo(), callback);
                break;
            case 3:
                loadRewardVideoAd(activity, adConfig.idRewardVideo(), callback);
                break;
            case 4:
                // Math.random() is in [0,1), so the result is 1, 2 or 3. For example, 0.7 gives
                // 3.1, which casts to 3.
                showAdByType(activity, (int) (Math.random() * 3 + 1), callback);
                break;
            default:
                // An unknown type completes the callback, so the caller is not left waiting.
                if (callback != null) {
                    callback.onComplete();
                }
                break;
        }
    }


    /**
     * Sends an event named by the ad id with a single "state" parameter.
     */
    public void reportState(Context context, String adId, String state) {
        HashMap<String, String> params = new HashMap<>();
        params.put("state", state);
        EventReporter.onEvent(context, adId, params);
    }

}
