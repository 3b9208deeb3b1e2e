package com.valtaza.picselect.entity;

import com.valtaza.picselect.constants.MediaType;

import java.io.Serializable;

/**
 * A picture or video of the device's media (content uri and file path, its kind, a video's
 * duration in milliseconds), and whether it is chosen.
 */
public class SelectMediaEntity implements Serializable {
    /**
     * Serializable, so a list of these can go in an Intent extra; fields must stay serializable.
     */
    private String uri;
    private String path;
    /**
     * IMAGE unless a type is set.
     */
    private MediaType.Type type = MediaType.Type.IMAGE;
    /**
     * In milliseconds; stays 0 for images.
     */
    private long duration;
    private boolean checked;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaType.Type getType() {
        return type;
    }

    public void setType(MediaType.Type type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
