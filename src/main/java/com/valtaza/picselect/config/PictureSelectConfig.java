package com.valtaza.picselect.config;

/**
 * The picker's settings, shared by its screens.
 */
public class PictureSelectConfig {
    /**
     * One instance per process, so a value set by any picker stays for later ones.
     */
    private static final PictureSelectConfig INSTANCE = new PictureSelectConfig();

    /** How many items may be chosen; with 1 a new pick replaces the old one. */
    public int maxSelectNum = 9;

    public static PictureSelectConfig getInstance() {
        return INSTANCE;
    }
}
