package com.valtaza.picselect.constants;

/**
 * The kinds of media the picker lists.
 */
public class MediaType {
    /**
     * Ordinal order is the picker's page index: IMAGE is 0 and VIDEO is 1.
     */
    public enum Type {
        IMAGE,
        VIDEO
    }
}
