package com.tencent.klevin.ads.widget.download;

import com.tencent.klevin.base.router.Router;
import com.tencent.klevin.download.api.DownloadEvent;
import com.tencent.klevin.download.api.DownloadService;
import com.tencent.klevin.utils.FileNameUtils;
import com.tencent.klevin.utils.ThreadUtils;

/**
 * Asks the download service how the ad's download stands and reports that as a new event; with
 * no service or no such download the ad is idle, told to the app listener only.
 */
public class DownloadStatusRefreshTask implements Runnable {

    private final AppDownloadReporter reporter;

    public DownloadStatusRefreshTask(AppDownloadReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        // With no download service registered, event stays null and the ad is reported as idle.
        DownloadService service = Router.getInstance().getService(DownloadService.class);
        DownloadEvent event = service == null ? null
                : service.getEvent(FileNameUtils.fromUrl(reporter.getAdInfo().getDownloadUrl()));
        if (event != null) {
            reporter.onStateChanged(event);
        } else {
            // Only the idle notice is posted to the main thread. A found event is reported on the
            // calling thread.
            ThreadUtils.runOnMainThread(() -> reporter.notifyDownloadIdle(false));
        }
    }
}
