package com.valtaza.imgocr;

import com.valtaza.imgocr.api.OcrService;

/**
 * The OCR service the screens share, set by the host before a screen recognises a picture.
 */
public class ImgOcrEntry {

    /**
     * Null until the host sets it, and ImgOcrCropActivity throws on confirm while it is null.
     */
    public static OcrService ocrService;
}
