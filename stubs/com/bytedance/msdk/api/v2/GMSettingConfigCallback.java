package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the GroMore SDK's settings-config callback (ByteDance com.bytedance.msdk, not
 * served here).
 */
public interface GMSettingConfigCallback {
    void configLoad();
}
