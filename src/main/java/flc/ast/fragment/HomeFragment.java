package flc.ast.fragment;

import android.view.View;

import flc.ast.databinding.FragmentHomeBinding;

import sanu.dahu.cmak.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The home page: entries to the painting screens, shooting and favourites, and the templates to
 * colour.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
    }
}
