/*
 * Extends the base progress controller with ad reporting for APK ad videos. Playback milestones
 * (start, pause, resume, quarter marks, complete) go to adInfo.trackingEvent with type 6, and each
 * once-only milestone uses a flag that is never reset. When trackProgress is on, it also drives a
 * PlaybackTimer and adds up real play time from each resume to the next pause, complete or error.
 * It reports player_start, player_resume, player_error and, on release, player_end with that total
 * through EventReporter. Every override calls super first, so the base progress timer starts and
 * stops as before.
 */
package com.tencent.klevin.ads.widget.video.controller;

import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.widget.video.PlaybackTimer;
import com.tencent.klevin.ads.widget.video.PlayerOptions;
import com.tencent.klevin.ads.widget.video.PlayerState;
import com.tencent.klevin.base.log.Logger;
import com.tencent.klevin.core.report.EventReporter;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import java.util.HashMap;

/**
 * Ad APK 广告视频播放
 * <p>
 * 功能：视频上报(开始、暂停、播放完成、1/4，1/2，3/4播放完成，播放异常)
 *      播放进度监听
 */
public class AdApkVideoController extends BaseVideoController implements PlaybackTimer.PlaybackListener {

    private static final String TAG = "KLEVINSDK_AdVideoController";

    public AdInfo adInfo;
    public String slotId;
    public PlayerOptions playerOptions;

    /**
     * Must be set before onPlay; it turns on the PlaybackTimer, the played-time totals and the
     * player_* events.
     */
    public boolean trackProgress = false;

    public boolean startReported;      //广告开始播放
    /**
     * Set on the first onPlay and never cleared, so pause and resume events are only sent after
     * playback has really begun.
     */
    public boolean playing;            //播放开始
    public boolean completeReported;   //播放完成
    public boolean quarterReported, halfReported, threeQuarterReported;

    public PlaybackTimer playbackTimer;
    /**
     * Sum of finished play spans in milliseconds; resumeTimeMillis is the start of the current
     * span, and 0 means no span is open.
     */
    public volatile long playedMillis = 0;
    public volatile long resumeTimeMillis = 0;

    //播放卡顿控制
    public int stuckCount = 0;
    /**
     * Latest values from onStuck; they are overwritten, not added up, and reported once on
     * release.
     */
    public int stuckDuration = 0;

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void onPlay() {
        super.onPlay();
        playing = true;
        if (trackProgress) {
            resumeTimeMillis = System.currentTimeMillis();
            if (playbackTimer == null) {
                // Created once, on the first play with tracking on; it uses the player and
                // playerOptions set earlier.
                playbackTimer = new PlaybackTimer(player, playerOptions, this);
            }
            resumeTiming();
            reportEvent("player_start", 0, "", "", "start", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playing) {
            reportPlayEvent("ad_apk_play_resume");
        }
        if (trackProgress) {
            resumeTimeMillis = System.currentTimeMillis();
            resumeTiming();
            reportEvent("player_resume", 0, "", "", "start", 0);
        }
    }

    @Override
    public void release() {
        // The timer is released before super.release drops the player reference.
        if (playbackTimer != null) {
            playbackTimer.release();
            playbackTimer = null;
        }
        playerOptions = null;
        super.release();
        // Sent after super.release; slotId and adInfo are still set, so the report keeps its slot
        // and request id. Example: spans of 4000 and 2500 ms give a cost time of 6500.
        reportEvent("player_end", 0, "", "", "success", (int) playedMillis);

        // Stuck data is reported only if onStuck gave a positive count and a positive duration.
        if (stuckCount > 0 && stuckDuration > 0) {
            reportEvent("player_stuck", stuckCount, "", "", "success", stuckDuration);
        }
    }

    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
        if (!completeReported) {
            completeReported = true;
            reportPlayEvent("ad_apk_play_complete");
        }
        if (trackProgress) {
            if (resumeTimeMillis != 0) {
                // resumeTimeMillis is reset once added, so a pause followed by complete with no
                // resume counts the span once.
                playedMillis = playedMillis + System.currentTimeMillis() - resumeTimeMillis;
                resumeTimeMillis = 0;
            }
            suspendTiming();
        }
    }

    @Override
    public void onVideoError(int what, int extra) {
        super.onVideoError(what, extra);
        if (trackProgress) {
            if (resumeTimeMillis != 0) {
                // Same span closing as on pause, so time played before an error is still counted
                // in player_end.
                playedMillis = playedMillis + System.currentTimeMillis() - resumeTimeMillis;
                resumeTimeMillis = 0;
            }
            suspendTiming();
        }
        reportEvent("player_error", what, "what = " + what + ", extra = " + extra, "", "error", 0);
    }

    public void setTrackProgress(boolean track) {
        this.trackProgress = track;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setPlayerOptions(PlayerOptions playerOptions) {
        this.playerOptions = playerOptions;
    }

    @Override
    public void onProgress(int position, int duration) {
        super.onProgress(position, duration);
        reportQuarterProgress(position, duration);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause event is sent only when the player itself is in the PAUSE state, so pause
        // callbacks in any other state are not reported.
        if (player != null && playing) {
            if (player.getVideoState() == PlayerState.PAUSE) {
                reportPlayEvent("ad_apk_play_pause");
            }
        }
        if (trackProgress) {
            if (resumeTimeMillis != 0) {
                // Example: resumed at 10000 and paused at 13500 adds 3500 ms. Zeroing
                // resumeTimeMillis keeps a later complete or error from counting that span again.
                playedMillis = playedMillis + System.currentTimeMillis() - resumeTimeMillis;
                resumeTimeMillis = 0;
            }
            suspendTiming();
        }
    }

    private void suspendTiming() {
        if (playbackTimer != null) {
            playbackTimer.pause();
        }
    }

    private void resumeTiming() {
        // Checks trackProgress again, so the timer is not resumed if tracking has been turned off.
        if (trackProgress && playbackTimer != null) {
            playbackTimer.resume();
        }
    }

    /**
     * Sends nothing without adInfo; the type is put under the key that trackingEvent type 6 fills
     * in.
     */
    private void reportPlayEvent(String type) {
        if (adInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("{PLAY_EVENT_TYPE}", type);
        adInfo.trackingEvent(6, params);
    }

    private void reportQuarterProgress(int position, int duration) {
        // Marks are whole seconds, e.g. duration 10000 ms gives quarter 2, half 5 and three
        // quarters 7. Each event is sent once, on the first tick within its second.
        int quarter = duration / 4000;
        int half = duration / 2000;
        int threeQuarter = 3 * duration / 4000;
        int second = position / 1000;
        if (second == quarter && !quarterReported) {
            quarterReported = true;
            reportPlayEvent("ad_apk_play_one_quarter");
        } else if (second == half && !halfReported) {
            halfReported = true;
            reportPlayEvent("ad_apk_play_one_half");
        } else if (second == threeQuarter && !threeQuarterReported) {
            threeQuarterReported = true;
            reportPlayEvent("ad_apk_play_three_quarter");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!startReported) {
            startReported = true;
            reportPlayEvent("ad_apk_play_start");
        }
    }

    @Override
    public void onStuck(int stuckCount, int videoDuration, int networkDuration) {
        this.stuckCount = stuckCount;
        this.stuckDuration = videoDuration;
    }

    /**
     * <p>上报 视频事件</p>
     *
     * @param eventType   事件类型
     * @param code        状态码
     * @param msg         描述
     * @param data        响应数据
     * @param status      状态
     * @param costTime    视频观看耗时
     */
    private void reportEvent(String eventType, int code, String msg, String data, String status, int costTime) {
        // Without adInfo the report goes out with an empty log id and no position.
        String logId = adInfo != null ? adInfo.getRequestId() : "";
        Sspservice.Position position = adInfo != null ? adInfo.getPosition() : null;
        Logger.log(TAG, "play report " + eventType + ", code: " + code + ", msg: " + msg + ", costTime: " + costTime);
        EventReporter.report(slotId, logId, eventType, code, msg, data, 0, "", status, position, costTime);
    }
}
