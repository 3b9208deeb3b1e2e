/*
 * Toggles an entity's selection when its grid thumbnail is tapped, keeping the checked flag and
 * the shared MediaSelection list in step and enforcing the configured maximum. After each accepted
 * change, it refreshes the whole grid and calls the adapter's clickListener with the tapped view.
 */
package com.valtaza.picselect.adapter;

import android.view.View;

import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaSelection;

/**
 * 选择切换监听器
 */
public class SelectToggleListener implements View.OnClickListener {
    public final MediaSelectAdapter adapter;
    public final SelectMediaEntity entity;

    public SelectToggleListener(MediaSelectAdapter adapter, SelectMediaEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        //如果已经选择，直接取消选择
        if (entity.isChecked()) {
            entity.setChecked(false);
            MediaSelection.selected.remove(entity);
        } else {
            // When the limit is above one and the list is full, the tap is ignored with no refresh
            // or callback: with maxNum 9 and 9 picked, nothing is added.
            int maxNum = PictureSelectConfig.getInstance().maxSelectNum;
            //到达最大选择量且不是单选，不再添加
            if (MediaSelection.selected.size() == maxNum && maxNum != 1) {
                return;
            }
            //到达最大选择量并且为单选，那么移除最后一个
            boolean removeLast = MediaSelection.selected.size() == maxNum && maxNum == 1;
            // With a limit of one, a new pick replaces the old one: with A selected, tapping B
            // unchecks and removes A, then adds B.
            if (removeLast) {
                SelectMediaEntity lastEntity = MediaSelection.selected.get(MediaSelection.selected.size() - 1);
                lastEntity.setChecked(false);
                MediaSelection.selected.remove(lastEntity);
            }
            entity.setChecked(true);
            MediaSelection.selected.add(entity);
        }
        //每次改变之后，更新数据
        adapter.notifyDataSetChanged();
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
