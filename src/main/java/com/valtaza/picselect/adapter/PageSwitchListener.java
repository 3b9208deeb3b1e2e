/*
 * Switches the pager to a fixed page index when a tab title is tapped.
 */
package com.valtaza.picselect.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageSwitchListener implements View.OnClickListener {
    public final PageTitleAdapter titleAdapter;
    public final int pageIndex;

    public PageSwitchListener(PageTitleAdapter titleAdapter, int pageIndex) {
        this.titleAdapter = titleAdapter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onClick(View v) {
        // The pager is read from the title adapter at click time, so until one is assigned the tap
        // does nothing; passing false switches pages without the scroll animation.
        ViewPager viewPager = titleAdapter.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(pageIndex, false);
        }
    }
}
