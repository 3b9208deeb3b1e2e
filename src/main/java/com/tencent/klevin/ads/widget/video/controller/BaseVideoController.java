/*
 * Base controller that follows a VideoPlayer's lifecycle callbacks and, while playback runs, posts
 * progressTask through ThreadUtils. The task is a ProgressTimerTask bound to this controller.
 * onProgressChanged reads the player's position and duration, sends the percentage to
 * statsListener and the raw values to the onProgress hook and seekListener, then forwards the
 * incoming percentage to progressListener. Play and resume start the timer; pause, stop, error and
 * complete stop it. Completion then posts a ProgressRunnable that reports 100 percent.
 */
package com.tencent.klevin.ads.widget.video.controller;

import com.tencent.klevin.ads.widget.video.VideoPlayer;
import com.tencent.klevin.ads.widget.video.VideoStatsListener;
import com.tencent.klevin.utils.ThreadUtils;

/**
 * 视频播放控制器基类，负责播放进度的计时与分发
 */
public class BaseVideoController extends VideoListenerAdapter implements VideoPlayer.ProgressListener {

    public VideoPlayer player;    //播放器
    public VideoStatsListener statsListener; //统计监听

    public VideoPlayer.ProgressListener progressListener;
    public VideoPlayer.SeekListener seekListener;

    public Runnable progressTask = new ProgressTimerTask(this);
    /**
     * Stops onPlay and onResume from posting the task twice; it is cleared on stop, pause, error
     * and release.
     */
    public boolean tracking;

    /**
     * <p>开始计时器</p>
     *
     * 使用 {@link ThreadUtils} 开启计时器，
     * 实现实时播放时间获取
     */
    private void startProgressTimer() {
        if (tracking) {
            return;
        }
        tracking = true;
        ThreadUtils.post(progressTask);
    }

    /**
     * <p>停止计时器</p>
     *
     * 使用 {@link ThreadUtils} 停止
     * 视频获取时间的计时器
     */
    private void stopProgressTimer() {
        // Removes the pending task first, so no further tick runs after pause, stop, error or
        // complete.
        ThreadUtils.removeCallbacks(progressTask);
        tracking = false;
    }

    /**
     * <p>分发视频播放进度监听</p>
     *
     * 结合 {@link VideoStatsListener} 及 {@link VideoPlayer.SeekListener} 分发播放进度监听
     */
    private void dispatchProgress() {
        // 获取播放器中视频当前播放的位置
        if (player == null) {
            return;
        }
        int percentage;
        int current = player.getCurrentPosition();
        int duration = player.getDuration();
        // Nothing is sent while the duration is unknown (0 or less) or the position is negative.
        // Example: position 15000 and duration 60000 give 25 percent.
        if (current >= 0 && duration > 0) {
            percentage = current * 100 / duration;
            if (statsListener != null) {
                statsListener.onPercentChanged(percentage);
            }
            onProgress(current, duration);
            if (seekListener != null) {
                seekListener.onPositionChanged(current, duration);
            }
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        // 视频开始播放时开启计时器
        startProgressTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 视频恢复播放时开启计时器
        startProgressTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 视频暂停播放时停止计时器
        stopProgressTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 视频停止播放时停止计时器
        stopProgressTimer();
    }

    /**
     * Removes any queued task and drops the player and stats listener; the progress and seek
     * listeners stay set.
     */
    public void release() {
        if (progressTask != null) {
            ThreadUtils.removeCallbacksAndMessages(progressTask);
            progressTask = null;
        }
        tracking = false;
        player = null;
        statsListener = null;
    }

    @Override
    public void onVideoComplete() {
        super.onVideoComplete();
        stopProgressTimer();
        // Posted after the timer stops, so the stats listener ends at 100 even when the last tick
        // read a position short of the end.
        ThreadUtils.post(new ProgressRunnable(this));
    }

    @Override
    public void onVideoError(int what, int extra) {
        super.onVideoError(what, extra);
        stopProgressTimer();
    }

    /**
     * <p>播放进度改变时回调，如果{@link BaseVideoController}需要监听视频进度，可以重写本方法</p>
     * <p>需要配合 {@link #setPlayer}使用</p>
     *
     * @param current  当前视频播放位置
     * @param duration 视频时长
     */
    public void onProgress(int current, int duration) {
        //某些需要按进度上报事件的广告类型
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public void setStatsListener(VideoStatsListener listener) {
        this.statsListener = listener;
    }

    public void setProgressListener(VideoPlayer.ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onProgressChanged(int percentage) {
        dispatchProgress();
        if (progressListener != null) {
            progressListener.onProgressChanged(percentage);
        }
    }

    public void setSeekListener(VideoPlayer.SeekListener seekListener) {
        this.seekListener = seekListener;
    }
}
