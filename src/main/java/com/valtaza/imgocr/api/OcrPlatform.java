package com.valtaza.imgocr.api;

/**
 * The OCR services an OcrService can use.
 */
public enum OcrPlatform {
    /**
     * OcrTask reports name() as the source, so renaming a constant changes that string.
     */
    BAIDU
}
