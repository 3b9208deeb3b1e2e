/*
 * Runs one filtered DownloadEvent on the main thread, mapping its state to a call on
 * AppDownloadReporter. It also updates the reporter's idle, paused and lastReportTime fields so
 * that later events are read in context. Progress events are throttled by time, and any throwable
 * is passed to KlevinManager.reportException instead of escaping run.
 */
package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.download.api.DownloadEvent;

import java.util.HashMap;

public class DownloadEventTask implements Runnable {

    private final AppDownloadReporter reporter;
    private final DownloadEvent event;

    public DownloadEventTask(AppDownloadReporter reporter, DownloadEvent event) {
        this.reporter = reporter;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            switch (event.state) {
                // NONE fires tracking event 3 with the download-start parameters and resets both
                // flags, so a new download begins neither idle nor paused.
                case NONE:
                    HashMap<String, Object> paramsMap = new HashMap<>(2);
                    paramsMap.put("{DOWNLOAD_EVENT_TYPE}", "ad_apk_download_start");
                    paramsMap.put("{DOWNLOAD_SCENE_TYPE}", "ad_download");
                    reporter.getAdInfo().trackingEvent(3, paramsMap);
                    AppDownloadReporter.setIdle(reporter, false);
                    AppDownloadReporter.setPaused(reporter, false);
                    break;
                case START:
                    // The paused flag is not cleared here, so each START keeps reporting a resume
                    // until NONE, RESTART or DELETE resets the flag.
                    if (AppDownloadReporter.isPaused(reporter)) {
                        reporter.reportDownloadResumed(event.downloadId, event.totalBytes, event.fileName, reporter.getAdInfo().getAppName());
                    } else {
                        reporter.notifyDownloadStart(event.downloadId, event.fileName, reporter.getAdInfo().getAppName());
                    }
                    break;
                case PAUSE:
                    // A pause that follows DELETE is not reported, yet the paused flag is still
                    // set.
                    if (!AppDownloadReporter.isIdle(reporter)) {
                        reporter.notifyDownloadPaused(event.downloadId, event.totalBytes, event.fileName, reporter.getAdInfo().getAppName());
                    }
                    AppDownloadReporter.setPaused(reporter, true);
                    break;
                case PROGRESS:
                    // below 5% progress is reported at most every 200 ms, above that at most every second
                    if (event.progress < 5) {
                        // Between 2 and 4 percent a report needs more than 200 ms since the last
                        // one: with the last report at 10,000 and now 10,150, 3 percent is
                        // skipped; at 10,250 it is sent and the time recorded.
                        if (event.progress > 1 && System.currentTimeMillis() - AppDownloadReporter.getLastReportTime(reporter) > 200) {
                            reporter.notifyDownloadProgress(event.downloadId, event.totalBytes, event.progress, event.fileName, reporter.getAdInfo().getAppName());
                            AppDownloadReporter.setLastReportTime(reporter, System.currentTimeMillis());
                        } else if (event.progress <= 1) {
                            reporter.notifyDownloadProgress(event.downloadId, event.totalBytes, 1, event.fileName, reporter.getAdInfo().getAppName());
                        }
                    } else if (System.currentTimeMillis() - AppDownloadReporter.getLastReportTime(reporter) > 1000) {
                        // From 5 percent up, reports are more than 1000 ms apart, so a 5 percent
                        // event within a second of a 4 percent report is dropped.
                        reporter.notifyDownloadProgress(event.downloadId, event.totalBytes, event.progress, event.fileName, reporter.getAdInfo().getAppName());
                        AppDownloadReporter.setLastReportTime(reporter, System.currentTimeMillis());
                    }
                    break;
                case COMPLETE:
                    reporter.notifyDownloadComplete(event.downloadId, event.fileName, reporter.getAdInfo().getAppName());
                    break;
                // RESTART always reports a fresh start rather than a resume, then clears the
                // paused flag.
                case RESTART:
                    reporter.notifyDownloadStart(event.downloadId, event.fileName, reporter.getAdInfo().getAppName());
                    AppDownloadReporter.setPaused(reporter, false);
                    break;
                case DELETE:
                    // idle is set before the notification, so a PAUSE arriving afterwards stays
                    // silent.
                    AppDownloadReporter.setIdle(reporter, true);
                    AppDownloadReporter.setPaused(reporter, false);
                    reporter.notifyDownloadIdle(true);
                    break;
                case FAILED:
                    reporter.notifyDownloadFailed(event.downloadId, event.totalBytes, event.fileName, reporter.getAdInfo().getAppName());
                    break;
                case INSTALLED:
                    reporter.notifyAppInstalled(event.fileName, reporter.getAdInfo().getAppName());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // Any throwable from the handlers above ends here, so it never escapes to the
            // main-thread caller.
            KlevinManager.reportException(e);
        }
    }
}
