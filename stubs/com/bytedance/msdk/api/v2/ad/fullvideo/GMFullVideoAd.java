package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import standin.StandInAd;

/**
 * Stand-in for the GroMore SDK's full video ad (ByteDance com.bytedance.msdk, not served here):
 * shown as a full-screen plain view, tapping it closes it.
 */
public class GMFullVideoAd {
    private final String slotId;
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String slotId) {
        this.slotId = slotId;
    }

    public void loadAd(GMAdSlotFullVideo slot, GMFullVideoAdLoadCallback callback) {
        StandInAd.post(() -> {
            if (StandInAd.fill) {
                callback.onFullVideoAdLoad();
                callback.onFullVideoCached();
            } else {
                callback.onFullVideoLoadFail(AdError.noAd());
            }
        });
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void showFullAd(Activity activity) {
        StandInAd.show(activity, "full video", listener::onFullVideoAdShow, () -> listener.onFullVideoAdClosed());
    }
}
