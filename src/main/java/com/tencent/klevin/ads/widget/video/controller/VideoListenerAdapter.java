package com.tencent.klevin.ads.widget.video.controller;

/**
 * The player's playback events, each doing nothing until a controller overrides it.
 */
public class VideoListenerAdapter {

    /**
     * The empty bodies let a controller override only the events it needs.
     */
    public void onPlay() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onVideoComplete() {
    }

    public void onVideoError(int what, int extra) {
    }
}
