/*
 * Removes one item from the selection when its delete button in the preview strip is tapped. It
 * clears the item's checked flag, drops it from the shared MediaSelection list and refreshes the
 * whole strip. It then reports the bound position and entity to the adapter's itemCallback, if one
 * is set.
 */
package com.valtaza.picselect.adapter;

import android.view.View;

import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaSelection;

/**
 * 预览界面列表的移除监听器
 */
public class PreviewRemoveListener implements View.OnClickListener {
    public final MediaPreviewAdapter previewAdapter;
    public final SelectMediaEntity entity;
    public final int position;

    public PreviewRemoveListener(MediaPreviewAdapter previewAdapter, SelectMediaEntity entity, int position) {
        this.previewAdapter = previewAdapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        entity.setChecked(false);
        MediaSelection.selected.remove(entity);
        // The callback runs after the refresh, so the owner sees the selection already updated.
        previewAdapter.notifyDataSetChanged();
        if (previewAdapter.itemCallback != null) {
            previewAdapter.itemCallback.onItemClick(position, entity);
        }
    }
}
