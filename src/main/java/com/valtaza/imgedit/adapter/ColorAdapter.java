/*
 * Shows a row of colour swatches followed by one extra "more" cell and reports taps to an
 * OnColorPanelListener. Swatch cells get a ColorClickListener and the trailing cell gets a
 * MoreClickListener. Both listeners read and write the adapter's public colors, listener and
 * selectedIndex fields, so those fields are state shared by all three classes. The selected swatch
 * is drawn fully opaque and the others are faded to 0.3 alpha.
 */
package com.valtaza.imgedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.fragment.PaintFragment;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int[] colors;
    public OnColorPanelListener listener;

    /**
     * Index into colors of the highlighted swatch; it starts at the first colour and only
     * ColorClickListener changes it.
     */
    public int selectedIndex = 0;

    public ColorAdapter(PaintFragment paintFragment, int[] colors, OnColorPanelListener onColorPanelListener) {
        this.colors = colors;
        this.listener = onColorPanelListener;
    }


    @Override
    public int getItemCount() {
        // One cell per colour plus the trailing "more" cell, so three colours give four items.
        return this.colors.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a swatch and type 2 is the "more" cell, which sits at position colors.length,
        // for example position 3 when there are three colours.
        if (this.colors.length == position) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type;
        // Recomputes the type from the position the same way getItemViewType does, so the cast
        // below matches the holder that onCreateViewHolder built for that type.
        if (this.colors.length == position) {
            type = 2;
        } else {
            type = 1;
        }
        if (type == 1) {
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            viewHolder.colorView.setBackgroundColor(this.colors[position]);
            // A new listener is made on each bind so that its captured position matches the
            // position the recycled view now shows.
            viewHolder.colorView.setOnClickListener(new ColorClickListener(this, position));
            if (this.selectedIndex == position) {
                viewHolder.colorView.setAlpha(1f);
            } else {
                viewHolder.colorView.setAlpha(0.3f);
            }
        } else if (type == 2) {
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            moreViewHolder.moreView.setOnClickListener(new MoreClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_color_panel, viewGroup, false);
            holder = new ColorViewHolder(view);
        } else if (viewType == 2) {
            //最后一个是更多选择 , 打开颜色选择面板
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_color_more_panel, viewGroup, false);
            holder = new MoreViewHolder(view);
        }
        return holder;
    }


    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public View colorView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_panel_view);
        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public View moreView;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            moreView = itemView.findViewById(R.id.color_panel_more);
        }
    }

    public interface OnColorPanelListener {
        void onColorSelected(int position, int color);

        void onMoreSelected(int position);
    }
}
