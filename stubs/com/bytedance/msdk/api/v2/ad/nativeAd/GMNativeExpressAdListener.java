package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/**
 * Stand-in for the GroMore SDK's native express listener (ByteDance com.bytedance.msdk, not served
 * here).
 */
public interface GMNativeExpressAdListener {
    void onAdShow();
    void onRenderFail(View view, String msg, int code);
    void onRenderSuccess(float width, float height);
    void onAdClick();
}
