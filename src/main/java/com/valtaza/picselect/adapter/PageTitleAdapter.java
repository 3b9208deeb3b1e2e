package com.valtaza.picselect.adapter;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 切换页码标题适配器
 */
public class PageTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.a_2 {

    public List<String> titles;
    /**
     * Must be set before a title tap can change pages; PageSwitchListener checks it for null.
     */
    public ViewPager viewPager;

    public PageTitleAdapter(List<String> titles) {
        this.titles = titles;
    }
}
