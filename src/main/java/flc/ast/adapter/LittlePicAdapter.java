/*
 * Shows LittlePicBean items as thumbnails. Each bean is set as a data-binding variable, then its
 * path is loaded into the image view with Glide.
 */
package flc.ast.adapter;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.LittlePicBean;
import flc.ast.databinding.ItemLittlePicBinding;

import sanu.dahu.cmak.R;

public class LittlePicAdapter extends stark.common.basic.adapter.BaseDataBindingAdapter<LittlePicBean, ItemLittlePicBinding> {

    public LittlePicAdapter() {
        super(R.layout.item_little_pic, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemLittlePicBinding> holder, LittlePicBean bean) {
        ViewDataBinding viewDataBinding = holder.getDataBinding();
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(variableId, bean);
            viewDataBinding.executePendingBindings();
        }

        ItemLittlePicBinding binding = holder.getDataBinding();
        // Loading into a view that a recycled row reuses cancels any earlier load on that view, so
        // a scrolled row does not end up showing an older image.
        Glide.with(binding.ivLittlePic).load(bean.path).into(binding.ivLittlePic);
    }
}
