package com.valtaza.imgedit.model;

/**
 * One crop ratio: its label, its icon and width / height (0 or less: the whole image).
 */
public class RatioItem {
    private final String text;
    private final int icon;
    /**
     * Width over height, so 16:9 is about 1.78. A value of 0 or less keeps the whole image.
     */
    private final float ratio;

    public RatioItem(String text, int icon, float ratio) {
        this.text = text;
        this.icon = icon;
        this.ratio = ratio;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public float getRatio() {
        return ratio;
    }
}
