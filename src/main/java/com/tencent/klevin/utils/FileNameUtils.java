package com.tencent.klevin.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Names a download's file after its url: the url's MD5 in hex, the name the download service
 * reports in its events.
 */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    public static String fromUrl(String url) {
        // This must match the names the download service uses, or getEvent finds no download.
        return EncryptUtils.encryptMD5ToString(url).toLowerCase();
    }
}
