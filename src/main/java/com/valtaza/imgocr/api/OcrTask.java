/*
 * Runs one OCR request through the Source interface: subscribeTo does the blocking recognition and
 * emits the word list or the error, and accept hands an emitted list to the callback. The desc
 * field links the two. subscribeTo sets it to "success" or to the exception's message, and accept
 * passes it on, so its value depends on subscribeTo having run.
 */
package com.valtaza.imgocr.api;

import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.Source;

/**
 * Recognises one bitmap with the service off the main thread and reports to the callback.
 */
public class OcrTask implements Source<List<OcrRetBean.Word>> {
    public final OcrService service;
    public final Bitmap bitmap;
    /** The platform's language option, or null for its default. */
    public final String languageType;
    public final OcrCallback callback;
    private String desc;

    public OcrTask(OcrService service, Bitmap bitmap, String languageType, OcrCallback callback) {
        this.service = service;
        this.bitmap = bitmap;
        this.languageType = languageType;
        this.callback = callback;
    }

    @Override
    public void subscribeTo(ObservableEmitter<List<OcrRetBean.Word>> emitter) {
        try {
            emitter.onNext(service.recognize(bitmap, languageType).words_result);
            desc = "success";
        } catch (Exception e) {
            // The exception's message becomes desc, then the error goes to the emitter.
            desc = e.getMessage();
            emitter.onError(e);
        }
    }

    @Override
    public void accept(List<OcrRetBean.Word> words) {
        // The source reported is the platform enum's name, for example "BAIDU".
        callback.onResult(service.config.platform.name(), desc, words);
    }
}
