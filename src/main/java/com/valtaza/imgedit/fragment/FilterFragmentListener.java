package com.valtaza.imgedit.fragment;

import com.valtaza.imgedit.adapter.FilterAdapter;

/**
 * Hands the list's filter picks to their fragment.
 */
public class FilterFragmentListener implements FilterAdapter.OnFilterSelectListener {
    /**
     * The panel that every filter pick is handed to.
     */
    public final FilterFragment fragment;

    public FilterFragmentListener(FilterFragment fragment) {
        this.fragment = fragment;
    }
}
