package com.tencent.klevin.video.cache;

import com.tencent.klevin.core.videocache.file.CacheTarget;

/**
 * Makes the Source that serves a url from its fetch and its cache file. DEFAULT caches the fetch
 * in the file and reads from there.
 */
public interface SourceFactory {

    /**
     * DEFAULT ignores config. Another factory can use it to pick a different Source.
     */
    SourceFactory DEFAULT = (fileSource, target, config) -> new FileProxyCache(fileSource, target);

    Source create(FileSource fileSource, CacheTarget target, VideoCacheConfig config);
}
