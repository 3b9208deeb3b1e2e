package com.tencent.klevin.download.api;

/**
 * Stands in for the Klevin SDK's download event: which file, how far, in what state.
 */
public class DownloadEvent {

    public String fileName;
    public long downloadId;
    public long totalBytes;
    public int progress;
    public State state;

    public enum State {
        NONE, START, PAUSE, PROGRESS, COMPLETE, RESTART, DELETE, FAILED, INSTALLED
    }
}
