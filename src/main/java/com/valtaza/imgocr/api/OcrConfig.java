package com.valtaza.imgocr.api;

/**
 * Which OCR platform to use, with the app's key pair there.
 */
public class OcrConfig {
    /**
     * OcrTask reports this platform's name; OcrService sends the keys for a token.
     */
    public final OcrPlatform platform;
    public final String apiKey;
    public final String secretKey;

    public OcrConfig(OcrPlatform platform, String apiKey, String secretKey) {
        this.platform = platform;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }
}
