package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's native express ad (ByteDance com.bytedance.msdk, not served
 * here): render() makes a plain full-width view; tapping it is the dislike close.
 */
public class GMNativeAd {
    private final Activity activity;
    private GMDislikeCallback dislike;
    private GMNativeExpressAdListener listener;
    private View view;

    GMNativeAd(Activity activity) {
        this.activity = activity;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback dislike) {
        this.dislike = dislike;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandInAd.post(() -> {
            view = StandInAd.view(activity, "express", () -> dislike.onSelected(0, "close"));
            listener.onRenderSuccess(-1, -2);
            listener.onAdShow();
        });
    }

    public View getExpressView() {
        return view;
    }
}
