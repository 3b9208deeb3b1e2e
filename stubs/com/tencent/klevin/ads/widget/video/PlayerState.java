package com.tencent.klevin.ads.widget.video;

/**
 * Stands in for the Klevin SDK's player states (the one the controllers read).
 */
public enum PlayerState {
    PAUSE
}
