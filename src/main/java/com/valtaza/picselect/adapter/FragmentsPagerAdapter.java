/*
 * Serves a list of fragments to a ViewPager: the page count is the list's size, and each position
 * returns the fragment at that index.
 */
package com.valtaza.picselect.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 碎片页码适配器
 */
public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so later changes to the same list are seen by getCount and getItem.
     */
    public List<Fragment> fragments;

    /**
     * behavior is passed straight to FragmentPagerAdapter.
     */
    public FragmentsPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 获取碎片的实体
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
