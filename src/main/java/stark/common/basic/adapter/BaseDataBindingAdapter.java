package stark.common.basic.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * A BRVAH list adapter whose rows are data-bound layouts; each item is set as the binding's
 * variableId variable.
 */
public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding>
        extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> {

    protected int variableId;

    public BaseDataBindingAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(BaseDataBindingHolder<B> holder, T item) {
        B binding = holder.getDataBinding();
        // A null binding leaves the row as it was inflated.
        if (binding != null) {
            binding.setVariable(variableId, item);
            // Binds now rather than on the next frame, so the row shows its item before it is
            // measured and drawn.
            binding.executePendingBindings();
        }
    }
}
