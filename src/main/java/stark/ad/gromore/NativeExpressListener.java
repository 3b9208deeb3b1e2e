/*
 * Places a rendered native express ad into its container once rendering succeeds, sizing it from
 * the reported render size, and then reports ID_AD_Express success. The render-failure, show and
 * click events run no code.
 */
package stark.ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public class NativeExpressListener implements GMNativeExpressAdListener {
    public final GroMoreAds owner;
    public final ViewGroup container;
    public final GMNativeAd nativeAd;
    public final Activity activity;

    public NativeExpressListener(GroMoreAds owner, ViewGroup container,
                                 GMNativeAd ad, Activity activity) {
        this.owner = owner;
        this.container = container;
        this.nativeAd = ad;
        this.activity = activity;
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        LogUtils.d("onRenderSuccess");
        View expressView = null;
        // With no container, no view is fetched or added and no success is reported.
        if (container != null) {
            expressView = nativeAd.getExpressView();
            int adW, adH;
            // -1 x -2 means full width with automatic height
            if (width == -1.0F && height == -2.0F) {
                adW = ViewGroup.LayoutParams.MATCH_PARENT;
                adH = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Otherwise the ad spans the screen width and keeps the rendered aspect ratio: a
                // 600 by 300 render on a 1080 px wide screen gives 1080 by 540, with the height
                // truncated to int.
                adW = ScreenUtils.getScreenWidth();
                adH = (int) (adW * height / width);
            }
            if (expressView != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adW, adH);
                // The container is emptied first, so it holds only this ad view; success is
                // reported only when a view was actually added.
                if (container != null) {
                    container.removeAllViews();
                }
                container.addView(expressView, layoutParams);
                owner.reportState(activity, "ID_AD_Express", "success");
            }
        }
    }

    @Override
    public void onAdClick() {

    }
}
