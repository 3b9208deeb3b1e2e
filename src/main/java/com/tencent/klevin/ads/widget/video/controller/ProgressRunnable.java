/*
 * Posted by BaseVideoController on completion; it sends 100 percent to the current stats listener,
 * skips it after release, and reports any throwable to KlevinManager.
 */
package com.tencent.klevin.ads.widget.video.controller;

import com.tencent.klevin.KlevinManager;

public class ProgressRunnable implements Runnable {

    public final BaseVideoController controller;

    public ProgressRunnable(BaseVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            if (controller.statsListener != null) {
                controller.statsListener.onPercentChanged(100);
            }
        } catch (Throwable tr) {
            KlevinManager.reportException(tr);
        }
    }
}
