package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.event.AdEventListener;
import stark.common.basic.event.AdEventManager;
import stark.common.basic.utils.ActivityStack;

/**
 * A screen bound to the layout that onCreate() names: initView() runs first, then initData().
 * Clicks on views given this listener go to onClickCallback, item and child clicks of adapters
 * given it go to onItemClickCallback. A created screen is on ActivityStack until destroyed.
 */
public abstract class BaseNoModelActivity<VB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected VB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance();
        // The screen is pushed before its views exist, and onDestroy removes it.
        ActivityStack.activities.push(this);
        mContext = this;
        // onCreate() here is the layout-id overload, not the lifecycle method. The binding is
        // ready before initView runs.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // initView runs first, so listeners and adapters exist by the time initData fills them.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    /** The layout of this screen. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    /** The page type the ad configuration knows this screen by. */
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
        // Child clicks share the item callback; the view argument tells which child was tapped.
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /** Shows the ad helper's event in the container; nothing while no helper is set. */
    public void getStartEvent1(View container) {
        // adListener is read on each call, so a helper set after the screen was created still
        // applies.
        AdEventListener listener = AdEventManager.AdEventManagerHolder.sManager.adListener;
        if (listener != null) {
            listener.showDefaultExpressAd(this, (ViewGroup) container);
        }
    }

    public void showDialog(String message) {
        // One dialog per screen, made on first use and not cancellable by back or an outside
        // touch.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(message);
        mDialog.show();
    }

    public void hideDialog() {
        // Does nothing when no dialog was made or it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
