/*
 * Shows StickerBean items. Each bean is set as a data-binding variable, then its drawable is
 * loaded into the sticker image with Glide.
 */
package flc.ast.adapter;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.StickerBean;
import flc.ast.databinding.ItemStickerBinding;

import sanu.dahu.cmak.R;

public class StickerAdapter extends stark.common.basic.adapter.BaseDataBindingAdapter<StickerBean, ItemStickerBinding> {

    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> holder, StickerBean stickerBean) {
        ViewDataBinding viewDataBinding = holder.getDataBinding();
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(variableId, stickerBean);
            viewDataBinding.executePendingBindings();
        }

        // The binding is read again without a null check, so the layout must always yield a
        // binding before the image view can be reached.
        ItemStickerBinding binding = holder.getDataBinding();
        Glide.with(binding.ivSticker).load(stickerBean.drawable).into(binding.ivSticker);
    }
}
