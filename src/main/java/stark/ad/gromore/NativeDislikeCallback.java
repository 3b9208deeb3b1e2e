/*
 * Clears the native ad's container when the user picks a dislike reason, removing the ad from
 * view; the other dislike events run no code.
 */
package stark.ad.gromore;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class NativeDislikeCallback implements GMDislikeCallback {
    public final GroMoreAds owner;
    public final ViewGroup container;

    public NativeDislikeCallback(GroMoreAds owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String reason) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
