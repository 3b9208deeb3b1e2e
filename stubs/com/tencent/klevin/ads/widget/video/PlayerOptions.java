package com.tencent.klevin.ads.widget.video;

/**
 * Stands in for the Klevin SDK's player options (a type only).
 */
public class PlayerOptions {
}
