/*
 * Shows two MediaGridFragment pages, images then videos, in a ViewPager with tab titles. It also
 * holds a horizontal strip of the chosen items and a full-screen preview list that covers the
 * screen. The choice itself is the static MediaSelection.selected list, which onCreate clears and
 * the strip adapter shares. Whenever a grid toggle arrives through onClick or the strip reports a
 * removal, refresh redraws everything. PictureSelectConfig is a shared singleton, so a limit set
 * from the extra stays in force for later openings that don't pass one.
 */
package com.valtaza.picselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtaza.picselect.adapter.FragmentsPagerAdapter;
import com.valtaza.picselect.adapter.MediaPreviewAdapter;
import com.valtaza.picselect.adapter.PageTitleAdapter;
import com.valtaza.picselect.adapter.VideoPreviewAdapter;
import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.ItemClickCallback;
import com.valtaza.picselect.utils.MediaSelection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The media picker: the device's images and videos on two tab pages, the chosen ones in a strip
 * (a cross drops one), a full-screen preview, and the choice handed back as the result: extra
 * RESULT_SELECTED, an ArrayList of SelectMediaEntity in the order chosen. The optional string
 * extra EXTRA_MAX sets PictureSelectConfig.maxSelectNum.
 */
public class PictureSelectActivity extends AppCompatActivity
        implements View.OnClickListener, ItemClickCallback<SelectMediaEntity> {
    /**
     * A string extra parsed with Integer.parseInt, so it must hold digits; e.g. "3" allows three
     * picks.
     */
    public static final String EXTRA_MAX = "maxSelectNum";
    public static final String RESULT_SELECTED = "selected";

    /**
     * Page order matches MediaType.Type ordinals (IMAGE 0, VIDEO 1); onItemClick depends on this
     * to find an item's page.
     */
    private final List<MediaGridFragment> pages = new ArrayList<>();
    private MediaPreviewAdapter selectedAdapter;
    private VideoPreviewAdapter previewAdapter;
    private RecyclerView rvPreview;
    private TextView tvConfirm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        String max = getIntent().getStringExtra(EXTRA_MAX);
        if (max != null) {
            PictureSelectConfig.getInstance().maxSelectNum = Integer.parseInt(max);
        }
        // The list is static, so without this an opening would start with the previous opening's
        // picks.
        MediaSelection.selected.clear();
        pages.add(MediaGridFragment.of(MediaType.Type.IMAGE));
        pages.add(MediaGridFragment.of(MediaType.Type.VIDEO));
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The copy widens the element type to Fragment for the adapter; with this behaviour only
        // the visible page is resumed.
        viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(pages),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        PageTitleAdapter titleAdapter = new PageTitleAdapter(Arrays.asList(getString(R.string.picture_tab_image),
                getString(R.string.picture_tab_video)));
        titleAdapter.viewPager = viewPager;
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(titleAdapter);
        MagicIndicator indicator = findViewById(R.id.magicIndicator);
        indicator.setNavigator(navigator);
        // Keeps the indicator in step with swipes of the pager.
        ViewPagerHelper.bind(indicator, viewPager);

        // The strip gets the shared list itself, so a notify is enough to show changes to the
        // choice.
        selectedAdapter = new MediaPreviewAdapter(this, MediaSelection.selected);
        // Position and entity go unused because refresh redraws the strip, every page and the
        // count.
        selectedAdapter.itemCallback = (position, entity) -> refresh();
        RecyclerView rvSelected = findViewById(R.id.rvSelected);
        rvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSelected.setAdapter(selectedAdapter);
        rvPreview = findViewById(R.id.rvPreview);
        rvPreview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Makes the preview move one full item per fling, like pages.
        new PagerSnapHelper().attachToRecyclerView(rvPreview);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);
        // Sets the confirm label before any pick, e.g. 0 of 9.
        refresh();
    }

    /** A grid item was toggled, or the confirm button tapped: the latter hands the choice back. */
    @Override
    public void onClick(View v) {
        // Grid items and the confirm button share this listener, so any view other than tvConfirm
        // counts as a toggle.
        if (v.getId() == R.id.tvConfirm) {
            // Handed back as an ArrayList because putExtra needs a Serializable, and
            // SelectMediaEntity is one.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_SELECTED, new ArrayList<>(MediaSelection.selected)));
            finish();
        } else {
            refresh();
        }
    }

    /** A grid item's preview button: its page's media full screen, starting at that item. */
    @Override
    public void onItemClick(int position, SelectMediaEntity item) {
        // The page is found by the ordinal of the item's type (an image gives page 0), and the
        // preview shows that page's whole list, so position indexes into it.
        previewAdapter = new VideoPreviewAdapter(this, pages.get(item.getType().ordinal()).adapter.entities);
        rvPreview.setAdapter(previewAdapter);
        rvPreview.scrollToPosition(position);
        rvPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the preview is visible, back closes it and stops its videos instead of leaving.
        // previewAdapter is set by then, because only onItemClick makes the preview visible.
        if (rvPreview.getVisibility() == View.VISIBLE) {
            previewAdapter.stopAllVideos();
            rvPreview.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** Redraws the strip, the order badges of every page and the count on the confirm button. */
    private void refresh() {
        selectedAdapter.notifyDataSetChanged();
        for (MediaGridFragment page : pages) {
            // A page's adapter stays null until the pager creates that page's view.
            if (page.adapter != null) {
                page.adapter.notifyDataSetChanged();
            }
        }
        // Fills the label with the chosen count and the limit, e.g. 2 and 9.
        tvConfirm.setText(getString(R.string.picture_confirm, MediaSelection.selected.size(),
                PictureSelectConfig.getInstance().maxSelectNum));
    }
}
