package com.tencent.klevin.video.cache;

import android.content.Context;

import java.io.File;

/**
 * Stands in for the Klevin SDK's video cache directory lookup: a folder in the app's cache.
 */
public final class CacheDirectories {

    private CacheDirectories() {
    }

    public static File getCacheDirectory(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }
}
