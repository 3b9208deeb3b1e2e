package com.valtaza.imgedit.fragment;

import com.valtaza.imgedit.adapter.StickerAdapter;

/**
 * Hands the list's sticker picks to their fragment.
 */
public class StickerFragmentListener implements StickerAdapter.OnStickerSelectListener {
    /**
     * The panel that every sticker pick is handed to.
     */
    public final StickerFragment fragment;

    public StickerFragmentListener(StickerFragment fragment) {
        this.fragment = fragment;
    }
}
