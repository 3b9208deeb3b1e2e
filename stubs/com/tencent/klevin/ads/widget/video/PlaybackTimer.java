package com.tencent.klevin.ads.widget.video;

/**
 * Stands in for the Klevin SDK's playback stall timer: it measures nothing and never reports a
 * stall.
 */
public class PlaybackTimer {

    public PlaybackTimer(VideoPlayer player, PlayerOptions options, PlaybackListener listener) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void release() {
    }

    public interface PlaybackListener {
        void onStuck(int stuckCount, int videoDuration, int networkDuration);
    }
}
