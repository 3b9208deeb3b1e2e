/*
 * Shows ColorBean items as colour swatches. Each card takes the bean's colour and shows a check
 * mark only when the bean is selected. The bean is first set as a data-binding variable, then the
 * views are set by hand.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ColorBean;
import flc.ast.databinding.ItemPenColorStyleBinding;

import sanu.dahu.cmak.R;

public class PenColorAdapter extends stark.common.basic.adapter.BaseDataBindingAdapter<ColorBean, ItemPenColorStyleBinding> {

    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, ColorBean bean) {
        ViewDataBinding viewDataBinding = holder.getDataBinding();
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(variableId, bean);
            viewDataBinding.executePendingBindings();
        }

        ItemPenColorStyleBinding binding = holder.getDataBinding();
        binding.cvPenColor.setCardBackgroundColor(bean.color);
        // Both branches set visibility because a recycled row may still carry the mark from an
        // earlier item. GONE also frees the mark's space.
        if (bean.selected) {
            binding.ivColorSelected.setVisibility(View.VISIBLE);
        } else {
            binding.ivColorSelected.setVisibility(View.GONE);
        }
    }
}
