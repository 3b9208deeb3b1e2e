package com.tencent.klevin.ads.widget.video.audio;

/**
 * What a player does when it loses audio focus.
 */
public enum AudioFocusState {
    PAUSE,
    VOLUME_LOW,
    VOLUME_OFF
}
