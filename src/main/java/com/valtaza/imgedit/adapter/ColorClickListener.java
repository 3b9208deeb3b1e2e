/*
 * Click handler for one colour swatch. When a listener is set and the swatch is not already
 * selected, it reports the colour, records the new selection and redraws every cell so the opacity
 * highlight moves.
 */
package com.valtaza.imgedit.adapter;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null && adapter.selectedIndex != position) {
            adapter.listener.onColorSelected(position, adapter.colors[position]);
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
    }
}
