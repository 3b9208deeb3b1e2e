package com.tencent.klevin.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the Klevin SDK's JSON builder: puts that never throw.
 */
public final class JsonBuilder {

    private final JSONObject json = new JSONObject();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // A null key or a non-finite number is left out.
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
