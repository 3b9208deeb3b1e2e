package com.tencent.klevin.core.videocache.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The file a url is cached in. Bytes go to "file.download" until complete() renames it to file,
 * which then counts as a finished copy; a partial copy left from before starts afresh.
 */
public class CacheTarget {

    public final File file;
    public final Cache cache;
    private final File partial;
    private RandomAccessFile data;
    private boolean completed;

    public CacheTarget(File file, Cache cache) {
        this.file = file;
        this.cache = cache;
        this.partial = new File(file.getPath() + ".download");
    }

    public synchronized void open() throws IOException {
        // The result of mkdirs is ignored. If the folder is missing, the RandomAccessFile below
        // throws.
        file.getParentFile().mkdirs();
        // A finished file opens read-only. Otherwise the partial file is truncated, and any
        // earlier bytes are fetched again from the start.
        completed = file.exists();
        data = new RandomAccessFile(completed ? file : partial, completed ? "r" : "rw");
        if (completed) {
            cache.touch(file);
        } else {
            // This matches FileSource, which always fetches from byte 0.
            data.setLength(0);
        }
    }

    public synchronized long available() throws IOException {
        return data.length();
    }

    /**
     * Reads up to size bytes at position, -1 past the end.
     */
    public synchronized int read(byte[] buffer, int offset, long position, int size) throws IOException {
        data.seek(position);
        return data.read(buffer, offset, size);
    }

    public synchronized void append(byte[] buffer, int length) throws IOException {
        // Appends always go to the end, whatever position the last read sought.
        data.seek(data.length());
        data.write(buffer, 0, length);
    }

    public synchronized void complete() throws IOException {
        // The handle is closed before the rename. After it, data is reopened read-only on the
        // finished file.
        data.close();
        if (!partial.renameTo(file)) {
            throw new IOException("Error renaming " + partial + " to " + file);
        }
        data = new RandomAccessFile(file, "r");
        completed = true;
        // After this, append would fail on the read-only file.
        cache.touch(file);
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized void close() throws IOException {
        if (data != null) {
            data.close();
        }
    }
}
