package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's confirm listener: the confirm button was pressed. */
public interface OnConfirmListener {
    void onConfirm();
}
