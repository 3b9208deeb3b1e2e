package com.tencent.klevin.ads.widget.video.controller;

import com.tencent.klevin.ads.widget.video.VideoPlayer;
import com.tencent.klevin.utils.ThreadUtils;

/**
 * The controller's progress tick: while the controller is tracking, it hands on the player's
 * percent and comes back every 200 ms.
 */
public class ProgressTimerTask implements Runnable {

    private static final long INTERVAL_MILLIS = 200;

    public final BaseVideoController controller;

    public ProgressTimerTask(BaseVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Clearing tracking ends the loop, because the task returns without posting itself again.
        if (!controller.tracking) {
            return;
        }
        VideoPlayer player = controller.player;
        // A zero duration would divide by zero, so no percent is sent, but the tick still
        // reschedules.
        if (player != null && player.getDuration() > 0) {
            // For example, 3000 ms into 12000 ms gives 25. Integer division rounds down.
            controller.onProgressChanged(player.getCurrentPosition() * 100 / player.getDuration());
        }
        ThreadUtils.postDelayed(this, INTERVAL_MILLIS);
    }
}
