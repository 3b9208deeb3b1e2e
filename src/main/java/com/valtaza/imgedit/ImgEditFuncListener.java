package com.valtaza.imgedit;

import com.valtaza.imgedit.adapter.FuncAdapter;

/**
 * Hands the tool list's picks to the editor.
 */
public class ImgEditFuncListener implements FuncAdapter.OnFuncSelectListener {
    /**
     * The editor that every tool pick is handed to.
     */
    public final ImgEditActivity activity;

    public ImgEditFuncListener(ImgEditActivity activity) {
        this.activity = activity;
    }
}
