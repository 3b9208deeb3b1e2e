package com.valtaza.picselect.utils;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen media, in the order chosen.
 */
public class MediaSelection {
    /**
     * Static, so it lives for the process; PictureSelectActivity clears it each time it opens.
     */
    public static final List<SelectMediaEntity> selected = new ArrayList<>();
}
