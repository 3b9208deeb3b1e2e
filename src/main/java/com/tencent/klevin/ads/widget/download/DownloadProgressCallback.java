/*
 * Receives the web view's answer to each download_progress report from
 * AppDownloadReporter.notifyDownloadProgress and only logs it, debug on success and error on
 * failure, without reading the response.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;

import org.json.JSONObject;

public class DownloadProgressCallback extends JsCallback {

    private final AppDownloadReporter reporter;

    public DownloadProgressCallback(AppDownloadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug("KLEVIN_JsWebView_webad", "notifyDownloadProgress success");
    }

    @Override
    public void onFailure(String error) {
        Logger.error("KLEVIN_JsWebView_webad", "notifyDownloadProgress failed");
    }
}
