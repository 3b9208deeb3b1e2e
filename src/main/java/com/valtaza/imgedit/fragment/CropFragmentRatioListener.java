package com.valtaza.imgedit.fragment;

import com.valtaza.imgedit.adapter.CropRatioAdapter;

/**
 * Hands the list's ratio picks to their fragment.
 */
public class CropFragmentRatioListener implements CropRatioAdapter.OnRatioSelectListener {
    public final CropFragment fragment;

    public CropFragmentRatioListener(CropFragment fragment) {
        this.fragment = fragment;
    }
}
