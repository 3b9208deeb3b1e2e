package com.bytedance.msdk.api;

/**
 * Stand-in for the GroMore SDK's ad error (ByteDance com.bytedance.msdk, not served here).
 */
public class AdError {
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        thirdSdkErrorCode = code;
        thirdSdkErrorMessage = message;
    }

    /** The stand-in's answer to a load when a test clears StandInAd.fill: no ad. */
    public static AdError noAd() {
        return new AdError(20005, "no ad");
    }

    @Override
    public String toString() {
        return "AdError{" + thirdSdkErrorCode + ", " + thirdSdkErrorMessage + "}";
    }
}
