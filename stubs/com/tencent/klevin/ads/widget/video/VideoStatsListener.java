package com.tencent.klevin.ads.widget.video;

/**
 * Stands in for the Klevin SDK's video statistics listener.
 */
public interface VideoStatsListener {

    void onPercentChanged(int percent);
}
