package com.tencent.klevin.ads.widget.video.source;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Where a video comes from: sets it as the player's data source.
 */
public interface DataSource {

    /**
     * Throws IOException when the player cannot take the source.
     */
    void setSource(MediaPlayer player) throws IOException;
}
