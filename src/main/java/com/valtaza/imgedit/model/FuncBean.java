package com.valtaza.imgedit.model;

/**
 * One entry of a tool or filter list: its label, its icon and the number it stands for (the
 * tool's EditMode ordinal, or the filter's index).
 */
public class FuncBean {
    private final String name;
    private final int icon;
    /**
     * For a tool this is the EditMode ordinal. For a filter it is the index, which FilterFragment
     * keeps to 0–3.
     */
    private final int pos;

    public FuncBean(String name, int icon, int pos) {
        this.name = name;
        this.icon = icon;
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getPos() {
        return pos;
    }
}
