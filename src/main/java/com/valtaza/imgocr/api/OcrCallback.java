package com.valtaza.imgocr.api;

import androidx.annotation.Nullable;

/**
 * Hears the end of an OcrTask on the main thread: the platform's name, a message, and the
 * recognised List of OcrRetBean.Word, or null when recognition failed.
 */
public interface OcrCallback {
    /**
     * source is the platform's enum name; desc is "success" or the failure's message.
     */
    void onResult(String source, String desc, @Nullable Object data);
}
