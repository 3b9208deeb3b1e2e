package com.valtaza.downloader;

/**
 * Why a download failed: the file could not be fetched, or could not be stored.
 */
public enum FailCause {
    /**
     * Also covers errors while copying, after the file has opened.
     */
    NETWORK,
    STORAGE
}
