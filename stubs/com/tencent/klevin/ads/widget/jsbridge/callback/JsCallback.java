package com.tencent.klevin.ads.widget.jsbridge.callback;

import org.json.JSONObject;

/**
 * Stands in for the Klevin SDK's JS bridge reply callback.
 */
public abstract class JsCallback {

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(String error);
}
