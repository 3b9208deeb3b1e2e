/*
 * Supplies tab titles to the indicator's navigator: one centred TextView per title, coloured from
 * a color state list, which switches the assigned ViewPager to its page when tapped.
 */
package com.valtaza.picselect.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.valtaza.picselect.R;

import java.util.List;

/**
 * 切换页码标题适配器
 */
public class PageTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    public List<String> titles;
    /**
     * Not set by this class; it must be assigned before taps can change pages.
     */
    public ViewPager viewPager;

    public PageTitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // One tab for each title string.
        return titles.size();
    }

    /** The title of a page; a tap shows that page. */
    @Override
    public View getTitleView(Context context, int index) {
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(titles.get(index));
        titleView.setTextColor(ContextCompat.getColorStateList(context, R.color.picture_tab_text));
        titleView.setOnClickListener(new PageSwitchListener(this, index));
        return titleView;
    }
}
