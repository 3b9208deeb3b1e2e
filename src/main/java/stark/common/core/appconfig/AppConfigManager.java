package stark.common.core.appconfig;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.core.R;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The app's config from the config server: whether ads show, which pages show an ad and how,
 * the confirm dialog and the kinds of container ads. Until an answer comes (or with none) ads
 * stay off and each part keeps the defaults its callers name.
 */
public class AppConfigManager {

    public static class AppConfigManagerHolder {
        public static final AppConfigManager sManager = new AppConfigManager();
    }

    /** The last config the server gave; null while there is none. */
    public volatile AppConfig appConfig;
    /** The app's key at the config server. */
    public String configKey = Utils.getApp().getPackageName();
    public final ConfigApi configApi = new ConfigApi();

    public boolean isAdDisabled(Activity activity) {
        // Having no config yet counts as ads off.
        AppConfig config = appConfig;
        return config == null || config.ad_disabled;
    }

    /** The container ad kinds: 1 banner, 2 express, 3 the ad after a job. */
    public AFTConfig getAFTConfig(int kind) {
        AppConfig config = appConfig;
        // Map keys are the kind as a string, so kind 2 looks up "2". A missing entry yields an
        // AFTConfig with enable false and ad_type 0.
        AFTConfig aft = config == null || config.aft == null ? null : config.aft.get(String.valueOf(kind));
        return aft != null ? aft : new AFTConfig();
    }

    public static class AppConfig {
        public boolean ad_disabled;
        /**
         * Field defaults (2 here, interval 1) hold when the JSON lacks the key, since Gson builds
         * the object through its no-argument constructor.
         */
        public int splash_ad_click = 2;
        public int download_popup;
        public Map<String, AFTConfig> aft;
        public Advanced advanced;
    }

    /** The ad-by-page settings: one config per page type, the confirm dialog and its texts. */
    public static class Advanced {
        public Map<String, PageFFTConfig> pages;
        public CFMConfig dialog;
        public CFMTextConfig dialog_text;

        public PageFFTConfig getPageConfig(int type) {
            // Returns null when there are no pages or the type is absent. The dialog getters below
            // return defaults instead.
            return pages == null ? null : pages.get(String.valueOf(type));
        }

        public CFMConfig getDialogConfig() {
            return dialog != null ? dialog : new CFMConfig();
        }

        public CFMTextConfig getDialogTextConfig() {
            return dialog_text != null ? dialog_text : new CFMTextConfig();
        }
    }

    /**
     * A page's ad: its type (1 interstitial, 2 full video, 3 reward, 4 any of them) shown on every
     * interval-th visit; each check counts a visit, a reset starts counting again.
     */
    public static class PageFFTConfig {
        public int ad_type;
        public int interval = 1;
        /**
         * transient keeps the count out of JSON. A newly received config starts counting at zero.
         */
        private transient int visits;

        public boolean checkADState() {
            // With interval 3, calls 1 and 2 give false and call 3 gives true. Every later call
            // stays true until resetState. An interval of 1 or less is always true.
            return ++visits >= interval;
        }

        public int getADType() {
            return ad_type;
        }

        public void resetState() {
            visits = 0;
        }
    }

    /** The confirm dialog: shown at all, with the VIP button, with an express ad inside. */
    public static class CFMConfig {
        public boolean show_dlg;
        public boolean show_vip_btn;
        public boolean show_dlg_ad;

        public boolean isShowDlg() {
            return show_dlg;
        }

        public boolean isShowVIPBtn() {
            return show_vip_btn;
        }

        public boolean isShowDlgAd() {
            return show_dlg_ad;
        }
    }

    /** The confirm dialog's texts; an empty one keeps the dialog layout's own. */
    public static class CFMTextConfig {
        public String vip;
        public String content;
        public String cancel;
        public String sure;

        public String getVipText() {
            return vip;
        }

        public String getContent() {
            return content;
        }

        public String getCancelText() {
            return cancel;
        }

        public String getSureText() {
            return sure;
        }
    }

    /** A container ad kind: on or off, and the ad type the after-ad shows. */
    public static class AFTConfig {
        public boolean enable;
        public int ad_type;

        public boolean isADEnable() {
            return enable;
        }

        public int getADType() {
            return ad_type;
        }
    }

    /** The ad platform ("gromore" or "ks") and the app's ad ids, from the app's resources. */
    public static class ADConfig {
        public String platform, app, splash, splashLowest, express, banner, interstitial, fullVideo, rewardVideo;
        public int splashTimeout;

        /**
         * Values come from resources, so they are fixed per build.
         */
        public ADConfig(Context context) {
            platform = context.getString(R.string.ad_platform);
            app = context.getString(R.string.ad_id_app);
            splash = context.getString(R.string.ad_id_splash);
            splashLowest = context.getString(R.string.ad_id_splash_lowest);
            express = context.getString(R.string.ad_id_express);
            banner = context.getString(R.string.ad_id_banner);
            interstitial = context.getString(R.string.ad_id_interstitial);
            fullVideo = context.getString(R.string.ad_id_full_video);
            rewardVideo = context.getString(R.string.ad_id_reward_video);
            splashTimeout = context.getResources().getInteger(R.integer.ad_splash_timeout);
        }

        public String idApp() {
            return app;
        }

        public String idSplash() {
            return splash;
        }

        public String idSplashLowest() {
            return splashLowest;
        }

        public int idSplashTimeout() {
            return splashTimeout;
        }

        public String idExpress() {
            return express;
        }

        public String idBanner() {
            return banner;
        }

        public String idInterstitial() {
            return interstitial;
        }

        public String idFullVideo() {
            return fullVideo;
        }

        public String idRewardVideo() {
            return rewardVideo;
        }
    }

    /** The config server's API. */
    public interface ConfigService {
        @GET("app/config")
        Call<AppConfig> getConfig(@Query("key") String key);
    }

    public static class ConfigApi extends BaseRetrofitApi {
        @Override
        public OkHttpClient setClient() {
            // Null selects newClient(), so the stk.server redirect applies to config requests.
            return null;
        }

        @NonNull
        @Override
        public Object createService() {
            return initRetrofit("https://config.example/").create(ConfigService.class);
        }

        public Call<AppConfig> getConfig(String key) {
            return ((ConfigService) getApiService()).getConfig(key);
        }
    }

    /**
     * Keeps the config the server answers; the splash that asked goes on either way, on its main
     * thread.
     */
    public static class ConfigCallback implements Callback<AppConfig> {
        public final AppConfigManager manager;
        public final Activity activity;

        public ConfigCallback(AppConfigManager manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void onResponse(@NonNull Call<AppConfig> call, @NonNull Response<AppConfig> response) {
            // A failed response or an empty body leaves the previous config in place, which may be
            // null.
            if (response.isSuccessful() && response.body() != null) {
                manager.appConfig = response.body();
            } else {
                LogUtils.e("no config", response.code());
            }
            // done() is called on every path, so the splash never waits on the config.
            done();
        }

        @Override
        public void onFailure(@NonNull Call<AppConfig> call, @NonNull Throwable t) {
            LogUtils.e("no config", t);
            done();
        }

        private void done() {
            if (activity instanceof ADBaseSplashActivity) {
                // runOnUiThread runs at once when already on the main thread and posts otherwise.
                // Activities other than the splash get nothing.
                activity.runOnUiThread(((ADBaseSplashActivity) activity)::onConfigLoaded);
            }
        }
    }
}
