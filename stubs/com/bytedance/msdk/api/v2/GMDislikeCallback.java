package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the GroMore SDK's dislike callback (ByteDance com.bytedance.msdk, not served here).
 */
public interface GMDislikeCallback {
    void onShow();
    void onSelected(int position, String reason);
    void onCancel();
    void onRefuse();
}
