package com.tencent.klevin.ads.bean;

import com.tencent.klevin.base.log.Logger;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import java.util.HashMap;

/**
 * Stands in for the Klevin SDK's ad bean: the fields the ad pieces read, and tracking that only
 * logs.
 */
public class AdInfo {

    public String downloadUrl;
    public String appName;
    public String requestId;
    public Sspservice.Position position;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getRequestId() {
        return requestId;
    }

    public Sspservice.Position getPosition() {
        return position;
    }

    public void trackingEvent(int type, HashMap<String, Object> params) {
        Logger.debug("KLEVINSDK_AdInfo", "tracking " + type + " " + params);
    }
}
