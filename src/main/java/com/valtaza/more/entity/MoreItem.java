package com.valtaza.more.entity;

/**
 * A row of the "more" list: its icon, its name and the icon on its right (an id of 0 or below
 * means none).
 */
public class MoreItem {
    private final int imgId;
    private final String name;
    private final int rightImgId;

    /**
     * SwitchItem passes the on icon here; its stored state is drawn by setViewSwitch.
     */
    public MoreItem(int imgId, String name, int rightImgId) {
        this.imgId = imgId;
        this.name = name;
        this.rightImgId = rightImgId;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public int getRightImgId() {
        return rightImgId;
    }
}
