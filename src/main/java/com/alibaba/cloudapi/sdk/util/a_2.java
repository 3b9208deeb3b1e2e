package com.alibaba.cloudapi.sdk.util;

import android.graphics.Bitmap;

/**
 * The app's own bitmap helper under a short name (not the Alibaba SDK).
 */
public class a_2 {

    /** True when there is no bitmap or it has no pixels. */
    public static boolean O(Bitmap b) {
        return b == null || b.getWidth() == 0 || b.getHeight() == 0;
    }
}
