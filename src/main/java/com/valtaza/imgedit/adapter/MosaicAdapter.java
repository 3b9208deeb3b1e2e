/*
 * Shows mosaic pattern images, each item a URI string that Glide loads into the row's image view.
 * The base data-binding adapter binds the row first. The row's opacity then marks selectedPos at
 * full alpha and every other row at 0.3.
 */
package com.valtaza.imgedit.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.databinding.ItemIeMosaicImgBinding;

import stark.common.basic.adapter.BaseDataBindingAdapter;

public class MosaicAdapter extends BaseDataBindingAdapter<String, ItemIeMosaicImgBinding> {

    /**
     * -1 matches no position, so every image starts faded.
     */
    public int selectedPos = -1;

    public MosaicAdapter() {
        super(R.layout.item_ie_mosaic_img, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemIeMosaicImgBinding> holder, String uri) {
        ItemIeMosaicImgBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivImg)
                .asDrawable()
                .load(uri)
                .into(dataBinding.ivImg);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataBindingHolder<ItemIeMosaicImgBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView iv = holder.getDataBinding().ivImg;
        if (selectedPos == position) {
            iv.setAlpha(1f);
        } else {
            iv.setAlpha(0.3f);
        }
    }
}
