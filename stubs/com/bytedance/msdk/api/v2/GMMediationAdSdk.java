package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's entry point (ByteDance com.bytedance.msdk, not served here):
 * initialize() loads the settings config a moment later and then tells the registered callbacks.
 */
public class GMMediationAdSdk {

    private static final List<GMSettingConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    private static boolean configLoaded;

    public static void requestPermissionIfNecessary(Context context) {
    }

    public static void initialize(Context context, GMAdConfig config) {
        configLoaded = false;
        StandInAd.post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback callback : callbacks) {
                callback.configLoad();
            }
        });
    }

    public static void initUnityForBanner(Activity activity) {
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
