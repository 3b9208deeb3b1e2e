/*
 * Supplies spacer rows for view type 0 in a provider adapter. The row's view is built in
 * onCreateViewHolder rather than from a layout, so getLayoutId has nothing to name and returns 0.
 */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The provider for rows that are not data (view type 0): a blank row of the given height in dp.
 */
public class BlankItemProvider<T> extends BaseItemProvider<T> {

    private final int heightDp;

    public BlankItemProvider(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // The row is full width, and heightDp is converted to pixels for the screen density; for
        // example, 10 dp at density 3 is 30 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(heightDp)));
        return new BaseViewHolder(view);
    }

    /**
     * Nothing is filled in, because the row shows no data.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
