package com.tencent.klevin.core.videocache.file;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps the finished files of a cache folder within maxBytes: a touched file counts as used now,
 * and the least recently used others are deleted until the folder fits.
 */
public class LruCache implements Cache {

    private final long maxBytes;

    public LruCache(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public synchronized void touch(File file) {
        // This marks the file as just used, so it sorts last and is deleted last.
        file.setLastModified(System.currentTimeMillis());
        // Partial ".download" files are neither counted nor deleted.
        File[] files = file.getParentFile().listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        // listFiles returns null when the folder cannot be listed, and then nothing is evicted.
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= maxBytes) {
                break;
            }
            long size = f.length();
            // The touched file is kept even if it alone exceeds maxBytes. A failed delete leaves
            // the total unchanged.
            if (!f.equals(file) && f.delete()) {
                total -= size;
            }
        }
    }
}
