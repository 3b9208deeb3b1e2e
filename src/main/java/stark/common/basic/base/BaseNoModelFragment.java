/*
 * Base for the app's pages. onCreateView inflates the layout named by the subclass's onCreate()
 * into mDataBinding, and onViewCreated then runs initView and initData in that order, so views are
 * wired before data arrives. Clicks and adapter item clicks go to callbacks that subclasses can
 * override. Showing a hidden page asks the ad helper for an ad.
 */
package stark.common.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.AdEventListener;
import stark.common.basic.event.AdEventManager;

/**
 * A page bound to the layout that onCreate() names, with the same hooks as BaseNoModelActivity.
 */
public abstract class BaseNoModelFragment<VB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected VB mDataBinding;
    protected Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /** Each time the page is shown again, the ad configured for its page type. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AdEventListener listener = AdEventManager.AdEventManagerHolder.sManager.adListener;
        // onHiddenChanged fires only for show and hide transactions, so this covers pages switched
        // by hiding, not a page's first display. Nothing happens while no ad helper is set.
        if (!hidden && listener != null) {
            listener.showAd(getActivity(), getPageType(), null);
        }
    }

    /** The page type the ad configuration knows this page by. */
    public int getPageType() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Child clicks land in the same callback as item clicks, so a subclass that listens for
        // both must tell them apart by the view.
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
