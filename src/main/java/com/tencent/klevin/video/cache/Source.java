package com.tencent.klevin.video.cache;

/**
 * Bytes of one url, shared by the clients of that url: read from a position, -1 at the end.
 */
public interface Source {

    void open() throws ProxyCacheException;

    long length() throws ProxyCacheException;

    /**
     * Returns how many bytes went into buffer, starting at offset.
     */
    int read(long position, byte[] buffer, int offset, int size) throws ProxyCacheException;

    boolean isFinished();

    void close() throws ProxyCacheException;

    /**
     * Told when a client starts using the source and when it is done with it, in pairs.
     */
    interface SourceListener {

        void onSourceAcquired();

        void onSourceReleased();
    }
}
