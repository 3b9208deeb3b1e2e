/*
 * Receives the web view's answer to the download_complete report from
 * AppDownloadReporter.notifyDownloadComplete; success writes a debug log and failure an error log,
 * and nothing else changes.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;

import org.json.JSONObject;

public class DownloadCompleteCallback extends JsCallback {

    private final AppDownloadReporter reporter;

    public DownloadCompleteCallback(AppDownloadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug("KLEVIN_JsWebView_webad", "notifyDownloadComplete success");
    }

    @Override
    public void onFailure(String error) {
        Logger.error("KLEVIN_JsWebView_webad", "notifyDownloadComplete failed");
    }
}
