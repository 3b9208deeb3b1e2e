/*
 * Adapts BaseProxyCache to the Source interface for one file-backed source and cache target.
 * Length comes straight from the source, while reads, finish checks, open and close go to the base
 * cache's readCache, isCacheFinished, open and shutdown. The constructor opens the cache at once
 * and only logs a failure, so the object exists even if opening failed.
 */
package com.tencent.klevin.video.cache;

import com.tencent.klevin.core.videocache.file.CacheTarget;

public class FileProxyCache extends BaseProxyCache implements Source {

    public final FileSource source;
    public final CacheTarget target;

    /**
     * Optional; while null, progress updates are dropped.
     */
    public ProgressListener progressListener;

    public FileProxyCache(FileSource source, CacheTarget target) {
        super(source, target);
        this.source = source;
        this.target = target;
        try {
            open();
        } catch (ProxyCacheException e) {
            VideoLog.log("VideoCache_ProxyCache", "open proxy cache failed: " + e.getMessage(), e);
        }
    }

    @Override
    public void publishProgress(int percentsAvailable) {
        // Copied to a local so a concurrent reset to null between the check and the call cannot
        // throw.
        ProgressListener progressListener = this.progressListener;
        if (progressListener != null) {
            progressListener.onProgress(target.file, source.getUrl(), percentsAvailable);
        }
    }

    @Override
    public long length() throws ProxyCacheException {
        return source.length();
    }

    @Override
    public void close() {
        super.shutdown();
    }

    @Override
    public boolean isFinished() {
        return super.isCacheFinished();
    }

    @Override
    public int read(long position, byte[] buffer, int offset, int size) throws ProxyCacheException {
        return super.readCache(position, buffer, offset, size);
    }

    @Override
    public void open() throws ProxyCacheException {
        super.open();
    }

}
