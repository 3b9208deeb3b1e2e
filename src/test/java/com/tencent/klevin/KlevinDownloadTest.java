/*
 * Checks AppDownloadReporter. Events that DownloadService posts for the ad's file come out as
 * tracking events, JS bridge calls and AppDownloadListener callbacks, all noted in order in one
 * list, with progress thinned out. After unregister, refreshStatus still reports the file's
 * current state.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.klevin.ads.ad.AppDownloadListener;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.widget.download.AppDownloadReporter;
import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.router.Router;
import com.tencent.klevin.core.web.bridge.JsBridge;
import com.tencent.klevin.download.api.DownloadEvent;
import com.tencent.klevin.download.api.DownloadService;
import com.tencent.klevin.utils.FileNameUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class KlevinDownloadTest {

    /**
     * Shared by the tracking, bridge and listener recorders, so its order is the order of the
     * calls.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final DownloadService service = new DownloadService();

    /**
     * Each post runs the main looper to idle, so its callbacks land before the next event is
     * posted.
     */
    private void post(String fileName, DownloadEvent.State state, int progress) {
        DownloadEvent event = new DownloadEvent();
        event.fileName = fileName;
        event.state = state;
        event.progress = progress;
        service.post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadEventsReachTheBridgeAndTheListenerThrottled() throws InterruptedException {
        AdInfo ad = new AdInfo() {
            @Override
            public void trackingEvent(int type, HashMap<String, Object> params) {
                calls.add(type + ":" + params.get("{DOWNLOAD_EVENT_TYPE}"));
            }
        };
        ad.downloadUrl = "http://ads/app.apk";
        JsBridge bridge = new JsBridge() {
            @Override
            public void callHandler(String handlerName, JSONObject data, JsCallback callback) {
                calls.add(data.optString("action") + data.optJSONObject("para").optString("progress"));
                callback.onSuccess(new JSONObject());
            }
        };
        // The service is registered with Router before the reporter registers, and events are
        // posted under the name that FileNameUtils gives the download URL.
        Router.getInstance().register(DownloadService.class, service);
        AppDownloadReporter reporter = new AppDownloadReporter(ad, KlevinPlayerTest.recorder(AppDownloadListener.class, calls), bridge);
        reporter.register();
        String name = FileNameUtils.fromUrl(ad.downloadUrl);
        // NONE adds nothing; START gives the only tracking event, then download_start and
        // onDownloadStart.
        post(name, DownloadEvent.State.NONE, 0);
        post(name, DownloadEvent.State.START, 0);
        // Of the progress values 0, 3, 4, 4, 10 and 20, the bridge sees 1, 3, 4 and 20, each
        // followed by onDownloadActive; one 4 and the 10 are dropped, and 20 comes after the 1050
        // ms sleep.
        post(name, DownloadEvent.State.PROGRESS, 0);
        post(name, DownloadEvent.State.PROGRESS, 3);
        post(name, DownloadEvent.State.PROGRESS, 4);
        Thread.sleep(250);
        post(name, DownloadEvent.State.PROGRESS, 4);
        post(name, DownloadEvent.State.PROGRESS, 10);
        Thread.sleep(1050);
        post(name, DownloadEvent.State.PROGRESS, 20);
        // PAUSE gives the paused pair and START after a pause gives only download_resume. DELETE
        // gives download_idle with onIdle and the PAUSE after it gives nothing. RESTART gives a
        // second start pair without a tracking event, and other.apk is ignored.
        post(name, DownloadEvent.State.PAUSE, 20);
        post(name, DownloadEvent.State.START, 20);
        post(name, DownloadEvent.State.COMPLETE, 100);
        post(name, DownloadEvent.State.INSTALLED, 100);
        post(name, DownloadEvent.State.DELETE, 0);
        post(name, DownloadEvent.State.PAUSE, 0);
        post(name, DownloadEvent.State.FAILED, 0);
        post(name, DownloadEvent.State.RESTART, 0);
        post("other.apk", DownloadEvent.State.COMPLETE, 100);
        assertEquals("[3:ad_apk_download_start, download_start, onDownloadStart, download_progress1, onDownloadActive, "
                + "download_progress3, onDownloadActive, download_progress4, onDownloadActive, download_progress20, "
                + "onDownloadActive, download_paused, onDownloadPaused, download_resume, download_complete, "
                + "onDownloadFinished, download_installed, onInstalled, download_idle, onIdle, download_failed, "
                + "onDownloadFailed, download_start, onDownloadStart]", calls.toString());

        // After unregister, the expected calls are a single failed pair reached through
        // refreshStatus; the loop idles the main looper every 10 ms for at most 300 rounds, about
        // 3 s, until a call appears.
        reporter.unregister();
        calls.clear();
        post(name, DownloadEvent.State.FAILED, 0);
        reporter.refreshStatus();
        for (int i = 0; i < 300 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[download_failed, onDownloadFailed]", calls.toString());
    }
}
