package com.tencent.klevin.core.videocache.file;

/**
 * Names the cache file of a url; the same url always gets the same name.
 */
public interface FileNameGenerator {

    /**
     * The name must be the same every time, so that a later request finds the earlier cache file.
     */
    String generate(String url);
}
