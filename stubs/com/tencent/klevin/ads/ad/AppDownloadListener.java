package com.tencent.klevin.ads.ad;

/**
 * Stands in for the Klevin SDK's app-download listener that an app sets on an ad.
 */
public interface AppDownloadListener {

    void onIdle();

    void onDownloadStart(long downloadId, String filePath, String fileName);

    void onDownloadActive(long downloadId, long totalBytes, String filePath, String fileName);

    void onDownloadPaused(long downloadId, long totalBytes, String filePath, String fileName);

    void onDownloadFailed(long downloadId, long totalBytes, String filePath, String fileName);

    void onDownloadFinished(long downloadId, String filePath, String fileName);

    void onInstalled(String filePath, String fileName);
}
