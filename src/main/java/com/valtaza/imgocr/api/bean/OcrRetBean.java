package com.valtaza.imgocr.api.bean;

import java.util.List;

/**
 * The OCR platform's answer: the recognised lines, or an error.
 */
public class OcrRetBean {
    public long log_id;
    public int words_result_num;
    /**
     * Null when the platform answered with an error; OcrService then throws with error_msg.
     */
    public List<Word> words_result;
    public int error_code;
    public String error_msg;

    /** One recognised line. */
    public static class Word {
        public String words;

        public String getWords() {
            return words;
        }
    }
}
