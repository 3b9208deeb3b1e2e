package com.valtaza.picselect.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Video thumbnails in memory, keyed by the video's uri string, up to an eighth of the heap.
 */
public class ThumbnailCache {
    private static final ThumbnailCache INSTANCE = new ThumbnailCache();

    public final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Each bitmap counts by its byte size, so the limit is measured in bytes.
                    return value.getByteCount();
                }
            };

    public static ThumbnailCache getInstance() {
        return INSTANCE;
    }
}
