/*
 * Receives the web view's answer to the download_idle report that notifyDownloadIdle sends when
 * fromUser is true, and only logs it: debug on success, error on failure.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;

import org.json.JSONObject;

public class DownloadIdleCallback extends JsCallback {

    private final AppDownloadReporter reporter;

    public DownloadIdleCallback(AppDownloadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug("KLEVIN_JsWebView_webad", "notifyDownloadIdle success");
    }

    @Override
    public void onFailure(String error) {
        Logger.error("KLEVIN_JsWebView_webad", "notifyDownloadIdle failed");
    }
}
