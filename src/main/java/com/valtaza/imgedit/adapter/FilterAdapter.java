/*
 * Lists filter choices from FuncBean entries and applies the tapped one to the image being edited.
 * Selection is tracked by each bean's own pos value, not by its list index, so both the highlight
 * and the applied filter follow getPos(). On a tap it first redraws the list. It then reaches the
 * FilterFragment through the listener, which must be a FilterFragmentListener. A pos of 0 restores
 * the activity's main bitmap, and any other pos goes to the fragment's setFilter.
 */
package com.valtaza.imgedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.fragment.FilterFragment;
import com.valtaza.imgedit.fragment.FilterFragmentListener;
import com.valtaza.imgedit.model.FuncBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {
    public List<FuncBean> funcs;
    public OnFilterSelectListener listener;
    /**
     * Holds a FuncBean pos value, not an adapter index; because it starts at 0, the bean with pos
     * 0 is highlighted first.
     */
    public int selectedPos;

    public FilterAdapter(List<FuncBean> funcs) {
        this.funcs = funcs;
    }

    @Override
    public int getItemCount() {
        return funcs != null ? funcs.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        final FuncBean funcBean = funcs.get(i);
        holder.bean = funcBean;
        holder.name.setText(funcBean.getName());
        holder.icon.setImageResource(funcBean.getIcon());

        // Compared against getPos(), so even if the list order differs from the pos values, the
        // highlight still lands on the matching bean.
        if (selectedPos == funcBean.getPos()) {
            holder.container.setSelected(true);
            holder.name.setTextColor(holder.name.getContext().getResources().getColor(R.color.txt_color_red));
        } else {
            holder.container.setSelected(false);
            holder.name.setTextColor(holder.name.getContext().getResources().getColor(R.color.txt_color));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_item, viewGroup, false);
        return new FilterViewHolder(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FuncBean bean;
        public TextView name;
        public ImageView icon;
        public LinearLayout container;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.filter_icon);
            name = itemView.findViewById(R.id.filter_name);
            container = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A second tap on the current filter is ignored, so that filter is not applied again.
            if (selectedPos == bean.getPos()) {
                return;
            }
            selectedPos = bean.getPos();
            // The list is redrawn before any filter is applied, so the highlight moves even when
            // no listener is set.
            notifyDataSetChanged();

            if (listener != null) {
                int pos = bean.getPos();
                FilterFragment fragment = ((FilterFragmentListener) listener).fragment;
                if (pos == 0) {
                    // position 0 shows the unfiltered image
                    ImgEditActivity activity = fragment.mImgEditActivity;
                    activity.mImgView.setImageBitmap(activity.getMainBit());
                } else {
                    fragment.setFilter(pos);
                }
            }
        }
    }

    public interface OnFilterSelectListener {

    }
}
