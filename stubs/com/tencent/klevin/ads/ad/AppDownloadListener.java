package com.tencent.klevin.ads.ad;

/**
 * Stands in for the Klevin SDK's app-download listener that an app sets on an ad.
 */
public interface AppDownloadListener {

    void onIdle();

    void onDownloadStart(long downloadId, String fileName, String appName);

    void onDownloadActive(long downloadId, long totalBytes, String fileName, String appName);

    void onDownloadPaused(long downloadId, long totalBytes, String fileName, String appName);

    void onDownloadFailed(long downloadId, long totalBytes, String fileName, String appName);

    void onDownloadFinished(long downloadId, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
