package com.bytedance.msdk.adapter.pangle;

/**
 * Stand-in for the GroMore SDK's Pangle fallback request (ByteDance com.bytedance.msdk, not served
 * here).
 */
public class PangleNetworkRequestInfo {
    public final String appId;
    public final String rit;

    public PangleNetworkRequestInfo(String appId, String rit) {
        this.appId = appId;
        this.rit = rit;
    }
}
