package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for MagicIndicator's ViewPagerHelper: the indicator follows the pager's page.
 */
public class ViewPagerHelper {
    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        // Only page selection is passed on; the library's helper also forwards scroll offsets and
        // scroll state.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
