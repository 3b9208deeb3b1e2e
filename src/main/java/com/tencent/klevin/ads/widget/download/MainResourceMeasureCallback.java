/*
 * Handles the web page's measurement of the ad's main resource. It checks the response, reads
 * left, top, width and height from it, and, when WebAdView reports the main resource as enabled,
 * hands all four values to MainResourceLayoutTask on the main thread.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;
import com.tencent.klevin.utils.ThreadUtils;

import org.json.JSONObject;

public class MainResourceMeasureCallback extends JsCallback {

    private final WebAdView view;

    public MainResourceMeasureCallback(WebAdView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response == null) {
            Logger.error("KLEVINSDK_WebAdView", "measure ad main resource failed");
            return;
        }
        // While the main resource is disabled nothing is laid out; this check runs after the null
        // check, so a null response is still logged.
        if (!WebAdView.isMainResourceEnabled(view)) {
            return;
        }
        // optDouble yields NaN for a missing or non-numeric key, so one bad field, for example an
        // absent width, drops the whole layout with an error listing all four values.
        double left = response.optDouble("left");
        double top = response.optDouble("top");
        double width = response.optDouble("width");
        double height = response.optDouble("height");
        if (Double.isNaN(left) || Double.isNaN(top) || Double.isNaN(width) || Double.isNaN(height)) {
            Logger.error("KLEVINSDK_WebAdView", "measure main resource failed, left: " + left + ", top: " + top + ", width: " + width + ", height: " + height);
            return;
        }
        ThreadUtils.runOnMainThread(new MainResourceLayoutTask(this, left, top, width, height));
    }

    @Override
    public void onFailure(String error) {
        Logger.error("KLEVINSDK_WebAdView", "measure ad main resource failed: ");
    }
}
