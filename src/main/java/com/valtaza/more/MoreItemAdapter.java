/*
 * Binds each MoreItem to a row built from the given layout: an optional left icon, a name and an
 * optional right icon. A view lookup that returns null is skipped, so one adapter can serve
 * layouts that lack some of these views. For a SwitchItem, the right-hand icon view is handed to
 * the item after the row is bound.
 */
package com.valtaza.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.entity.MoreItem;
import com.valtaza.more.entity.SwitchItem;

public class MoreItemAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    /**
     * Passes null as the initial data, so the adapter starts with no items until the base adapter
     * is given some.
     */
    public MoreItemAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MoreItem moreItem = (MoreItem) item;
        ImageView ivImg = helper.findView(R.id.iv_img);
        if (ivImg != null) {
            // An id of zero or below means there is no icon, so the view is hidden rather than
            // left showing a recycled row's image.
            if (moreItem.getImgId() <= 0) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setImageResource(moreItem.getImgId());
            }
        }

        TextView tvName = helper.findView(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(moreItem.getName());
        }

        ImageView ivRight = helper.findView(R.id.iv_right);
        if (ivRight != null) {
            if (moreItem.getRightImgId() <= 0) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(moreItem.getRightImgId());
            }
        }
        // ivRight is passed as found, so it is null here when the layout has no right icon view.
        if (moreItem instanceof SwitchItem) {
            SwitchItem switchItem = (SwitchItem) moreItem;
            switchItem.setViewSwitch(ivRight);
        }
    }
}
