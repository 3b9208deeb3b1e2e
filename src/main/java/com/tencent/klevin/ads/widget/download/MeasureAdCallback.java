/*
 * Takes the ad height measured by the web page and posts an AdHeightUpdateTask with it to
 * WebAdView's content view; a missing or non-numeric height is logged and ignored.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;

import org.json.JSONObject;

public class MeasureAdCallback extends JsCallback {

    private final WebAdView view;

    public MeasureAdCallback(WebAdView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response is ignored without any log, unlike the NaN case below.
        if (response != null) {
            double height = response.optDouble("height");
            if (Double.isNaN(height)) {
                Logger.error("KLEVINSDK_WebAdView", "measure ad failed, height not a double");
                return;
            }
            WebAdView.getContentView(view).post(new AdHeightUpdateTask(this, height));
        }
    }

    @Override
    public void onFailure(String error) {
        Logger.error("KLEVINSDK_WebAdView", "measure ad failed");
    }
}
