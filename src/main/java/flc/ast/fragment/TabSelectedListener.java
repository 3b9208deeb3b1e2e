package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import sanu.dahu.cmak.R;

import stark.common.base.ResultListener;

/**
 * Restyles the wallpaper page's custom tab views (layout_tab) when the selected category changes:
 * the selected tab shows its marker and a full, black name; the others go back to the layout's look.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    /** Takes the category callback that adds it; the tabs' own views are all it needs. */
    public TabSelectedListener(ResultListener<?> owner) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    /**
     * Reselecting keeps the current look.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Only tabs with a custom view are restyled; that view must contain tvName and tvIsSelector.
     */
    private static void style(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tvName = view.findViewById(R.id.tvName);
        // INVISIBLE rather than GONE keeps the marker's space, so the tab does not change size
        // when selected.
        view.findViewById(R.id.tvIsSelector).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        tvName.setAlpha(selected ? 1.0f : 0.6f);
        tvName.setTextColor(selected ? Color.parseColor("#000000") : Color.parseColor("#888888"));
    }
}
