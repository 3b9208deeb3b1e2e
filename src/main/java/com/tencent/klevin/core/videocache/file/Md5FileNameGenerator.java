package com.tencent.klevin.core.videocache.file;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Names a url's cache file by the url's MD5 in hex.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        // Gives 32 lowercase hex characters, the same as FileNameUtils.fromUrl gives for the same
        // url.
        return EncryptUtils.encryptMD5ToString(url).toLowerCase();
    }
}
