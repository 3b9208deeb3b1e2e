package com.tencent.klevin.video.cache;

import java.io.File;

/**
 * Told how much of a url is in its cache file, in percent.
 */
public interface ProgressListener {

    /**
     * percentsAvailable is a whole percent from 0 to 100.
     */
    void onProgress(File cacheFile, String url, int percentsAvailable);
}
