/*
 * Gives a MediaPlayer a raw FileDescriptor as its source.
 */
package com.tencent.klevin.ads.widget.video.source;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 数据源为 {@link FileDescriptor} 的视频播放数据源
 */
public class FileDescriptorDataSource implements DataSource {

    public FileDescriptor descriptor; //文件资源文件描述符
    public long offset; //视频开始播放的字节
    public long length; //播放视频的大小
    public boolean useRange; //是否使用自定义播放范围

    /**
     * FileDescriptorDataSource 构造方法，从起始位置播放视频直到结束
     * @param descriptor 文件描述符
     */
    public FileDescriptorDataSource(FileDescriptor descriptor) {
        this.descriptor = descriptor;
        useRange = false;
        offset = 0;
        length = 0;
    }

    @Override
    public void setSource(MediaPlayer player) throws IOException {
        // The shown constructor leaves useRange false, so the whole file is used unless a caller
        // sets offset, length and useRange.
        if (useRange) {
            player.setDataSource(descriptor, offset, length);
        } else {
            player.setDataSource(descriptor);
        }
    }
}
