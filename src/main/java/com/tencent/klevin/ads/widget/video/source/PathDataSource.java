/*
 * Gives a MediaPlayer a file path or URL string as its source, passed through unchanged.
 */
package com.tencent.klevin.ads.widget.video.source;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 数据源为 路径型 的视频播放数据源
 */
public class PathDataSource implements DataSource {
    public String path;

    public PathDataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void setSource(MediaPlayer player) throws IOException {
        player.setDataSource(path);
    }
}
