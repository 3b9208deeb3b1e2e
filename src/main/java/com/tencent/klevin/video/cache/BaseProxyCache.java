/*
 * The FileSource is opened lazily on the first fetch, as the fetching flag records, and closed
 * once it reports end of stream, which is also when the target is completed. Every public method
 * except the progress hook is synchronized on this object, so one reader's fetching holds back
 * every other read.
 */
package com.tencent.klevin.video.cache;

import com.tencent.klevin.core.videocache.file.CacheTarget;

import java.io.IOException;

/**
 * Copies a FileSource into its CacheTarget and serves reads from the cache: a read fetches from
 * the source until the cache holds the bytes asked for or the source ends, publishing the percent
 * cached after each chunk.
 */
public class BaseProxyCache {

    private final FileSource fileSource;
    private final CacheTarget target;
    private final byte[] chunk = new byte[8192];
    private boolean fetching;

    public BaseProxyCache(FileSource fileSource, CacheTarget target) {
        this.fileSource = fileSource;
        this.target = target;
    }

    public synchronized void open() throws ProxyCacheException {
        try {
            target.open();
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening cache " + target.file, e);
        }
    }

    public synchronized int readCache(long position, byte[] buffer, int offset, int size) throws ProxyCacheException {
        try {
            // Example: position 10000 and size 8192 need available() of at least 18192; with 8192
            // bytes cached, each fetchChunk adds up to 8192 more until that is met. If the source
            // ends first, the target completes, the loop stops and the read may return fewer bytes
            // or -1.
            while (!target.isCompleted() && target.available() < position + size) {
                fetchChunk();
            }
            return target.read(buffer, offset, position, size);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + fileSource.getUrl(), e);
        }
    }

    private void fetchChunk() throws IOException, ProxyCacheException {
        // Only the first chunk after construction, completion or shutdown opens a connection;
        // later chunks keep reading the same stream.
        if (!fetching) {
            fileSource.open();
            fetching = true;
        }
        int read = fileSource.read(chunk);
        if (read == -1) {
            target.complete();
            fileSource.close();
            fetching = false;
            publishProgress(100);
            return;
        }
        target.append(chunk, read);
        long length = fileSource.length();
        // Example: 16384 bytes cached of a 65536-byte length publishes 25; an unknown length (-1)
        // publishes 0.
        publishProgress(length > 0 ? (int) (target.available() * 100 / length) : 0);
    }

    public synchronized boolean isCacheFinished() {
        return target.isCompleted();
    }

    public synchronized void shutdown() {
        fileSource.close();
        fetching = false;
        try {
            target.close();
        } catch (IOException e) {
            VideoLog.log("VideoCache_ProxyCache", "close cache failed: " + e.getMessage(), e);
        }
    }

    /**
     * This does nothing here and is meant to be overridden; it runs inside readCache while the
     * lock is held.
     */
    public void publishProgress(int percentsAvailable) {
    }
}
