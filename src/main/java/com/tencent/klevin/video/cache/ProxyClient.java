package com.tencent.klevin.video.cache;

/**
 * One reader of a url's shared Source. Its first read acquires the source and release gives it
 * back, so the listener hears both once per use.
 */
public class ProxyClient {

    public final String url;
    public final VideoCacheConfig config;
    public final Source source;
    private Source.SourceListener sourceListener;
    private boolean acquired;

    public ProxyClient(String url, VideoCacheConfig config, Source source) {
        this.url = url;
        this.config = config;
        this.source = source;
    }

    public void setSourceListener(Source.SourceListener sourceListener) {
        this.sourceListener = sourceListener;
    }

    public int read(long position, byte[] buffer, int offset, int size) throws ProxyCacheException {
        // The source read runs outside this lock, so release() can run during a long read.
        synchronized (this) {
            // Only the first read after construction or after release() reports an acquire.
            if (!acquired) {
                acquired = true;
                if (sourceListener != null) {
                    sourceListener.onSourceAcquired();
                }
            }
        }
        return source.read(position, buffer, offset, size);
    }

    public synchronized void release() {
        // A release with no read before it does nothing, which keeps the listener's calls in
        // pairs.
        if (acquired) {
            acquired = false;
            if (sourceListener != null) {
                sourceListener.onSourceReleased();
            }
        }
    }
}
