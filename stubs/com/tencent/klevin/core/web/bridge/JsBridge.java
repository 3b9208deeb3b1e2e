package com.tencent.klevin.core.web.bridge;

import com.tencent.klevin.ads.widget.jsbridge.callback.JsCallback;
import com.tencent.klevin.base.log.Logger;

import org.json.JSONObject;

/**
 * Stands in for the Klevin SDK's web view JS bridge: there is no page, so a call is logged and
 * answered with an empty success.
 */
public class JsBridge {

    public void callHandler(String handlerName, JSONObject data, JsCallback callback) {
        Logger.debug("KLEVINSDK_JsBridge", handlerName + " " + data);
        if (callback != null) {
            callback.onSuccess(new JSONObject());
        }
    }
}
