/*
 * Builds a tabbed wallpaper browser from categories fetched from a remote resource API. On
 * success, getWallpaperData appends each category's alias and hash id to two parallel lists and
 * makes a TabFragment for each. It then adds the tabs, links them to the view pager and sets a
 * custom view on each tab. The pager adapter reads the same lists, so index i in mTitleList,
 * mHashIdList and mFragments refers to one category.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import flc.ast.databinding.FragmentWallPaperBinding;

import java.util.ArrayList;
import java.util.List;

import sanu.dahu.cmak.R;

import stark.common.api.StkApi;
import stark.common.base.ResultListener;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkChildResourceBean;

public class WallPaperFragment extends BaseNoModelFragment<FragmentWallPaperBinding> {

    /**
     * The three lists are only appended to in this class and are never cleared here.
     */
    public final List<String> mTitleList = new ArrayList<>();
    public final List<String> mHashIdList = new ArrayList<>();
    public final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wall_paper;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getWallpaperData();
    }

    private void getWallpaperData() {
        ((BaseNoModelActivity<?>) getActivity()).getStartEvent1(mDataBinding.rlContainer);
        String url = "https://resource.example/resource/getChildTagList/YOUR_CHILD_TAG_ID";
        // StkApi.createParamMap(1, 5) supplies the request parameters. The listener receives a
        // success flag, a message and the data.
        StkApi.getChildTagResourceList(this, url, StkApi.createParamMap(1, 5),
            new ResultListener() {
                @Override
                public void onResult(boolean success, String msg, @Nullable Object data) {
                    // The cast is unchecked. The list is used only when success is true, and on
                    // failure msg is shown as a toast.
                    List<StkChildResourceBean> result = (List<StkChildResourceBean>) data;
                    if (success) {
                        for (StkChildResourceBean stkChildResourceBean : result) {
                            mTitleList.add(stkChildResourceBean.getAlias());
                            mHashIdList.add(stkChildResourceBean.getHashid());
                        }
                        // Makes one TabFragment per title, given that category's alias and hash id
                        // at the same index.
                        for (int i = 0; i < mTitleList.size(); i++) {
                            TabFragment fragment =
                                TabFragment.newInstance(mTitleList.get(i), mHashIdList.get(i));
                            mFragments.add(fragment);
                        }
                        // setupWithViewPager below rebuilds the tabs from the pager adapter's
                        // titles, so the custom views are set afterwards, on the tabs it creates.
                        for (int i = 0; i < mTitleList.size(); i++) {
                            TabLayout.Tab newTab = mDataBinding.tabLayout.newTab();
                            newTab.setText(mTitleList.get(i));
                            mDataBinding.tabLayout.addTab(newTab);
                        }
                        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        mDataBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                        mDataBinding.tabLayout.setFocusableInTouchMode(false);

                        WallPaperPagerAdapter adapter =
                            new WallPaperPagerAdapter(getChildFragmentManager());
                        // A limit equal to the fragment count keeps every category page alive once
                        // created, so switching tabs does not rebuild them.
                        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
                        mDataBinding.viewPager.setAdapter(adapter);
                        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
                        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
                            if (tab != null) {
                                tab.setCustomView(getTabView(i));
                            }
                        }
                        // Styles the first tab as selected by hand, as the listener only reacts to
                        // later changes; with no categories there is no tab 0 to style.
                        if (mDataBinding.tabLayout.getTabCount() > 0) {
                            View tabView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
                            TextView ivIsSelector = tabView.findViewById(R.id.tvIsSelector);
                            TextView tvName = tabView.findViewById(R.id.tvName);
                            tvName.setAlpha(1.0f);
                            ivIsSelector.setVisibility(View.VISIBLE);
                            tvName.setTextColor(Color.parseColor("#000000"));
                        }
                        // Here this is the anonymous ResultListener, not the fragment, and that is
                        // what TabSelectedListener receives.
                        mDataBinding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

                    } else {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    /**
     * Serves pages and titles straight from the fragment's lists, so its count and titles match
     * the tabs only while those lists stay in step.
     */
    public class WallPaperPagerAdapter extends FragmentPagerAdapter {

        public WallPaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

    /**
     * 获取自定义 Tab View
     */
    private View getTabView(int position) {
        // Each tab gets its own inflated view holding the category name. The marker is INVISIBLE
        // rather than GONE, so it keeps its space and the name does not shift when it appears.
        View tabView = LayoutInflater.from(mContext).inflate(
            R.layout.layout_tab, null);
        TextView ivIsSelector = tabView.findViewById(R.id.tvIsSelector);
        TextView tvName = tabView.findViewById(R.id.tvName);
        tvName.setText(mTitleList.get(position));
        ivIsSelector.setVisibility(View.INVISIBLE);
        return tabView;
    }
}
