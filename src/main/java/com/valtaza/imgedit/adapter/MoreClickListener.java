/*
 * Click handler for ColorAdapter's trailing "more" cell; it forwards the cell's position to the
 * adapter's listener, if one is set, without changing the selection.
 */
package com.valtaza.imgedit.adapter;

import android.view.View;

public class MoreClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public MoreClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMoreSelected(position);
        }
    }
}
