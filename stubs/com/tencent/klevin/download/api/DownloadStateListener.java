package com.tencent.klevin.download.api;

/**
 * Stands in for the Klevin SDK's download state listener.
 */
public interface DownloadStateListener {

    void onStateChanged(DownloadEvent event);
}
