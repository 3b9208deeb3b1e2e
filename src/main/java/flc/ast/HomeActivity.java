/*
 * The home screen adds its three pages to one container at once and switches among them with show
 * and hide, so each page keeps its state while hidden. Pages and bottom tabs sit in two parallel
 * lists and are matched by index.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;
import java.util.List;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.RecordFragment;
import flc.ast.fragment.WallPaperFragment;

import sanu.dahu.cmak.R;

/**
 * The home screen: a bottom bar over the app's pages, one shown at a time.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private List<Fragment> pages;
    private List<View> tabs;

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        pages = Arrays.asList(new HomeFragment(), new WallPaperFragment(), new RecordFragment());
        tabs = Arrays.asList(mDataBinding.tvHome, mDataBinding.tvWallpaper, mDataBinding.tvRecord);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.add(R.id.flContainer, page);
        }
        // commitNow adds the pages at once, so that showPage in initData finds them added when it
        // hides all but the first.
        transaction.commitNow();
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        showPage(0);
    }

    @Override
    protected void onClickCallback(View v) {
        // Only the three tabs have this listener, so indexOf gives 0 to 2, e.g. the wallpaper tab
        // shows page 1.
        showPage(tabs.indexOf(v));
    }

    private void showPage(int index) {
        // Ignores any index past the last page.
        if (index >= pages.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            if (i == index) {
                transaction.show(pages.get(i));
            } else {
                transaction.hide(pages.get(i));
            }
            // Only the tab of the shown page is marked selected.
            tabs.get(i).setSelected(i == index);
        }
        transaction.commitNow();
    }
}
