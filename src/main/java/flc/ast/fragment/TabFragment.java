/*
 * Shows one wallpaper category as a three-column grid, loaded page by page from StkApi. initData
 * fetches the first page, and the scroll listener fetches the next one whenever the grid can no
 * longer scroll down. The loading and hasMore flags keep at most one request in flight and stop
 * loading after a short page. A tapped wallpaper's read URL goes to WallpaperDetailActivity
 * through its static field.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.adapter.WallpaperResourceAdapter;
import flc.ast.databinding.FragmentTabBinding;

import sanu.dahu.cmak.R;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;

/**
 * One wallpaper category: its wallpapers from the resource server in a grid, the next page loaded
 * when the grid is scrolled to its end; a tap opens the wallpaper's detail.
 */
public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {

    private static final int PAGE_SIZE = 12;
    private final WallpaperResourceAdapter adapter = new WallpaperResourceAdapter();
    /**
     * Counts the pages loaded so far. The request asks for page + 1 because the paging parameters
     * count from 1.
     */
    private int page = 0;
    private boolean loading;
    private boolean hasMore = true;

    public static TabFragment newInstance(String alias, String hashId) {
        Bundle args = new Bundle();
        args.putString("alias", alias);
        args.putString("hashid", hashId);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initView() {
        // This is a static on the adapter class, so it applies to every WallpaperResourceAdapter,
        // not only this grid.
        WallpaperResourceAdapter.selectMode = 1;
        mDataBinding.rvWallpaper.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvWallpaper.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mDataBinding.rvWallpaper.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadPage();
    }

    private void loadPage() {
        // Returns early while a request is pending or after a short page has ended the list.
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        String url = "https://resource.example/resource/getTagResourceList/" + getArguments().getString("hashid");
        StkApi.getTagResourceList(this, url, StkApi.createParamMap(page + 1, PAGE_SIZE), (success, msg, data) -> {
            loading = false;
            if (success) {
                page++;
                // A full page means more may follow. For example, 12 items keep loading on and 7
                // items stop it. A category of exactly 24 costs one more request, whose empty
                // answer then sets hasMore to false.
                hasMore = data.size() == PAGE_SIZE;
                adapter.addData(data);
            } else {
                // page is left unchanged, so the next time the grid reaches its end the same page
                // is requested again.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        WallpaperDetailActivity.wallpaperDetailsUrl = adapter.getItem(position).getRead_url();
        startActivity(new Intent(mContext, WallpaperDetailActivity.class));
    }
}
