package com.tencent.klevin.core.videocache.file;

import java.io.File;
import java.io.IOException;

/**
 * The policy of a cache folder, told each time a cached file is used.
 */
public interface Cache {

    /**
     * CacheTarget calls this after opening a finished file and after complete().
     */
    void touch(File file) throws IOException;
}
