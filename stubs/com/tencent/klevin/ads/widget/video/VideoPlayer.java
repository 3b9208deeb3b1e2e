package com.tencent.klevin.ads.widget.video;

/**
 * Stands in for the Klevin SDK's video player view: it plays nothing, it reports the position,
 * duration and state its fields hold.
 */
public class VideoPlayer {

    public int currentPosition;
    public int duration;
    public PlayerState videoState;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getDuration() {
        return duration;
    }

    public PlayerState getVideoState() {
        return videoState;
    }

    public interface ProgressListener {
        void onProgressChanged(int percentage);
    }

    public interface SeekListener {
        void onPositionChanged(int position, int duration);
    }
}
