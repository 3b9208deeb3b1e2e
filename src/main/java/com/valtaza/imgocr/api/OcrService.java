/*
 * Sends a bitmap to the OCR web service and returns the parsed answer. recognize first fetches an
 * access token with the config's key pair if none is held yet, and keeps it in the token field for
 * later calls on the same instance. It then posts the picture as a Base64 PNG form field, with the
 * token in the query string. Both requests go through post, a blocking call. A failed answer from
 * either request becomes an IOException carrying the service's message.
 */
package com.valtaza.imgocr.api;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stark.common.basic.retrofit.BaseRetrofitApi;

/**
 * The OCR engine: recognises a picture's text with Baidu's general OCR, first taking an access
 * token for the config's key pair and keeping it.
 */
public class OcrService {
    private static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    private static final String OCR_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";

    public final OcrConfig config;
    /**
     * Null until the first token request succeeds; after that, every recognize call on this
     * instance reuses it.
     */
    private String token;

    public OcrService(OcrConfig config) {
        this.config = config;
    }

    /** The recognised text of the bitmap; blocks, so it runs off the main thread. */
    public OcrRetBean recognize(Bitmap bitmap, String languageType) throws IOException {
        if (token == null) {
            // The token request posts an empty form; the grant type and key pair go in the query
            // string.
            JsonObject ret = new Gson().fromJson(post(TOKEN_URL + "?grant_type=client_credentials&client_id="
                    + config.apiKey + "&client_secret=" + config.secretKey, new FormBody.Builder().build()), JsonObject.class);
            // An answer without access_token counts as a failure; token stays null, so the next
            // call asks again.
            if (!ret.has("access_token")) {
                throw new IOException(ret.get("error_description").getAsString());
            }
            token = ret.get("access_token").getAsString();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        FormBody.Builder form = new FormBody.Builder()
                .add("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        // A null languageType leaves the field out, so the service uses its default.
        if (languageType != null) {
            form.add("language_type", languageType);
        }
        OcrRetBean ret = new Gson().fromJson(post(OCR_URL + "?access_token=" + token, form.build()), OcrRetBean.class);
        // An answer without words_result counts as a failure, and its error_msg becomes the
        // message.
        if (ret.words_result == null) {
            throw new IOException(ret.error_msg);
        }
        return ret;
    }

    private static String post(String url, RequestBody body) throws IOException {
        try (Response response = BaseRetrofitApi.newClient()
                .newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            // Reads the whole body as a string; the try-with-resources closes the response
            // afterwards.
            return response.body().string();
        }
    }
}
