/*
 * Bridges download-service state events for one ad's APK to two consumers: the web view, through
 * the JsBridge handler "klevin_app_downloads_status" with an action name and a para object, and an
 * optional AppDownloadListener. After register() adds this object to the DownloadService found
 * through Router, onStateChanged keeps only events whose file name matches the ad's download URL.
 * It then hands them to DownloadEventTask on the main thread. That task reads and writes the idle,
 * paused and lastReportTime fields through the static accessors below and picks which notify
 * method to call.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.ads.ad.AppDownloadListener;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.base.router.Router;
import com.tencent.klevin.core.web.bridge.JsBridge;
import com.tencent.klevin.download.api.DownloadEvent;
import com.tencent.klevin.download.api.DownloadService;
import com.tencent.klevin.download.api.DownloadStateListener;
import com.tencent.klevin.utils.FileNameUtils;
import com.tencent.klevin.utils.JsonBuilder;
import com.tencent.klevin.utils.TaskExecutor;
import com.tencent.klevin.utils.ThreadUtils;

import org.json.JSONObject;

public class AppDownloadReporter implements DownloadStateListener {

    private AdInfo adInfo;
    private AppDownloadListener downloadListener;
    private JsBridge statusReporter;
    /**
     * Set true by a DELETE event and false by NONE; while it is true, PAUSE events are not
     * reported.
     */
    private boolean idle;
    /**
     * Set true by PAUSE and cleared by NONE, RESTART and DELETE; while it is true, a START event
     * is reported as a resume instead of a start.
     */
    private boolean paused;
    /**
     * Wall-clock millis of the last throttled progress report; it starts at 0, so the first
     * throttled report passes its time check.
     */
    private long lastReportTime;

    public AppDownloadReporter(AdInfo adInfo, AppDownloadListener downloadListener, JsBridge statusReporter) {
        this.adInfo = adInfo;
        this.downloadListener = downloadListener;
        this.statusReporter = statusReporter;
    }

    /**
     * If Router has no DownloadService, nothing is registered and no events reach onStateChanged;
     * the same lookup decides whether unregister removes anything.
     */
    public void register() {
        DownloadService downloadService = Router.getInstance().getService(DownloadService.class);
        if (downloadService != null) {
            downloadService.addListener(this);
        }
    }

    public void unregister() {
        DownloadService downloadService = Router.getInstance().getService(DownloadService.class);
        if (downloadService != null) {
            downloadService.removeListener(this);
        }
    }

    public void setDownloadListener(AppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Sends only the download_resume action with an empty para; none of the arguments reach the
     * payload, and the AppDownloadListener is not called.
     */
    public void reportDownloadResumed(long downloadId, long totalBytes, String fileName, String appName) {
        if (statusReporter != null) {
            JSONObject para = JsonBuilder.create().put("action", "download_resume").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadResumedCallback(this));
        }
    }

    /**
     * Hands DownloadStatusRefreshTask to the shared TaskExecutor and returns without waiting for
     * it.
     */
    public void refreshStatus() {
        TaskExecutor.getInstance().execute(new DownloadStatusRefreshTask(this));
    }

    /**
     * Each notify method follows the same pattern: the web view report is skipped when
     * statusReporter is null and the listener call when downloadListener is null, so either side
     * may be absent.
     */
    public void notifyDownloadStart(long downloadId, String fileName, String appName) {
        // report to web view
        if (statusReporter != null) {
            JSONObject para = JsonBuilder.create().put("action", "download_start").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadStartCallback(this));
        }

        // notify to user
        if (downloadListener != null) {
            downloadListener.onDownloadStart(downloadId, fileName, appName);
        }
    }

    public void notifyDownloadComplete(long downloadId, String fileName, String appName) {
        // report to web view
        if (statusReporter != null) {
            JSONObject para = JsonBuilder.create().put("action", "download_complete").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadCompleteCallback(this));
        }
        // notify to user
        if (downloadListener != null) {
            downloadListener.onDownloadFinished(downloadId, fileName, appName);
        }
    }

    public void notifyDownloadPaused(long downloadId, long totalBytes, String fileName, String appName) {
        // report to web view
        if (statusReporter != null) {
            JSONObject para = JsonBuilder.create().put("action", "download_paused").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadPausedCallback(this));
        }
        // notify to user
        if (downloadListener != null) {
            downloadListener.onDownloadPaused(downloadId, totalBytes, fileName, appName);
        }
    }

    /**
     * Only this action carries data in para, for example {"progress": 42}; the listener instead
     * receives totalBytes and no percent.
     */
    public void notifyDownloadProgress(long downloadId, long totalBytes, int percent, String fileName, String appName) {
        // report to web view
        if (statusReporter != null) {
            JSONObject progressPara = JsonBuilder.create().put("progress", percent).build();
            JSONObject para = JsonBuilder.create().put("action", "download_progress").put("para", progressPara).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadProgressCallback(this));
        }
        // notify to user
        if (downloadListener != null) {
            downloadListener.onDownloadActive(downloadId, totalBytes, fileName, appName);
        }
    }

    public void notifyDownloadFailed(long downloadId, long totalBytes, String fileName, String appName) {
        // report to web view
        if (statusReporter != null) {
            JSONObject para = JsonBuilder.create().put("action", "download_failed").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadFailedCallback(this));
        }
        // notify to user
        if (downloadListener != null) {
            downloadListener.onDownloadFailed(downloadId, totalBytes, fileName, appName);
        }
    }

    public void notifyAppInstalled(String fileName, String appName) {
        // report to web view
        if (statusReporter != null) {
            JSONObject para = JsonBuilder.create().put("action", "download_installed").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new AppInstalledCallback(this));
        }
        // notify to user
        if (downloadListener != null) {
            downloadListener.onInstalled(fileName, appName);
        }
    }

    /**
     * The web view hears download_idle only when fromUser is true, while the listener's onIdle
     * runs in both cases; DownloadEventTask passes true on DELETE.
     */
    public void notifyDownloadIdle(boolean fromUser) {
        if (fromUser && statusReporter != null) {
            // report to web view
            JSONObject para = JsonBuilder.create().put("action", "download_idle").put("para", new JSONObject()).build();
            statusReporter.callHandler("klevin_app_downloads_status", para, new DownloadIdleCallback(this));
        }
        // notify to user
        if (downloadListener != null) {
            downloadListener.onIdle();
        }
    }

    @Override
    public void onStateChanged(DownloadEvent event) {
        // A registered reporter is handed events for other downloads too, so events for files
        // other than this ad's APK are dropped here, compared by the name FileNameUtils derives
        // from the download URL.
        if (!event.fileName.equals(FileNameUtils.fromUrl(adInfo.getDownloadUrl()))) {
            return;
        }
        // Handling moves to the main thread, where DownloadEventTask reads and updates the flags
        // above.
        ThreadUtils.runOnMainThread(new DownloadEventTask(this, event));
    }

    AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * These static accessors give DownloadEventTask access to the private state fields.
     */
    static boolean isPaused(AppDownloadReporter reporter) {
        return reporter.paused;
    }

    static void setPaused(AppDownloadReporter reporter, boolean paused) {
        reporter.paused = paused;
    }

    static boolean isIdle(AppDownloadReporter reporter) {
        return reporter.idle;
    }

    static void setIdle(AppDownloadReporter reporter, boolean idle) {
        reporter.idle = idle;
    }

    static long getLastReportTime(AppDownloadReporter reporter) {
        return reporter.lastReportTime;
    }

    static void setLastReportTime(AppDownloadReporter reporter, long lastReportTime) {
        reporter.lastReportTime = lastReportTime;
    }
}
