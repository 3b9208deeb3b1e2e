/*
 * Receives the web view's answer to the download_installed report sent by
 * AppDownloadReporter.notifyAppInstalled and only logs it: a debug line on success, an error line
 * on failure, without reading the response or error text.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;

import org.json.JSONObject;

public class AppInstalledCallback extends JsCallback {

    private final AppDownloadReporter reporter;

    public AppInstalledCallback(AppDownloadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.debug("KLEVIN_JsWebView_webad", "notifyAppInstalled success");
    }

    @Override
    public void onFailure(String error) {
        Logger.error("KLEVIN_JsWebView_webad", "notifyAppInstalled failed");
    }
}
