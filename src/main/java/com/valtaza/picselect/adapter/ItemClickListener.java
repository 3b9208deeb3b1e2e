/*
 * Click listener for the preview button of a selection grid cell: it forwards the cell's bound
 * position and entity to the adapter's item callback.
 */
package com.valtaza.picselect.adapter;

import android.view.View;

import com.valtaza.picselect.entity.SelectMediaEntity;

public class ItemClickListener implements View.OnClickListener {
    public final MediaSelectAdapter adapter;
    public final int position;
    public final SelectMediaEntity entity;

    public ItemClickListener(MediaSelectAdapter adapter, int position, SelectMediaEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so one set after binding is still used; with none
        // set, the click does nothing.
        if (adapter.itemCallback != null) {
            adapter.itemCallback.onItemClick(position, entity);
        }
    }
}
