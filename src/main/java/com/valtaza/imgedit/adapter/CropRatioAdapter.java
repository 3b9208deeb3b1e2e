/*
 * Lists crop aspect-ratio choices from RatioItem entries. On a tap, it tells the crop view to fit
 * a crop rectangle of the chosen ratio over the displayed image. Each holder keeps its bound
 * position and item, and the adapter's selectedPos decides which row is highlighted in red. The
 * click path reaches the fragment through the listener, which must be a CropFragmentRatioListener.
 * It then uses the fragment's crop view and the bitmap rectangle of the activity's image view.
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

import com.valtaza.imgedit.R;
import com.valtaza.imgedit.fragment.CropFragment;
import com.valtaza.imgedit.fragment.CropFragmentRatioListener;
import com.valtaza.imgedit.model.RatioItem;

import java.util.List;

public class CropRatioAdapter extends RecyclerView.Adapter {
    public List<RatioItem> ratios;
    public OnRatioSelectListener listener;
    /**
     * Index of the highlighted ratio; as an int field it starts at 0, so the first ratio shows as
     * selected until another is tapped.
     */
    public int selectedPos;

    public CropRatioAdapter(List<RatioItem> ratios) {
        this.ratios = ratios;
    }

    @Override
    public int getItemCount() {
        return ratios != null ? ratios.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RatioViewHolder holder = (RatioViewHolder) viewHolder;
        final RatioItem ratioItem = ratios.get(i);
        // Position and item are stored on the holder because onClick reads them later, when the
        // row is tapped.
        holder.position = i;
        holder.item = ratioItem;
        holder.name.setText(ratioItem.getText());
        holder.icon.setImageResource(ratioItem.getIcon());
        if (selectedPos == i) {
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crop_item, viewGroup, false);
        return new RatioViewHolder(view);
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position;
        public RatioItem item;
        public TextView name;
        public ImageView icon;
        public LinearLayout container;

        public RatioViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.filter_icon);
            name = itemView.findViewById(R.id.filter_name);
            container = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the ratio that is already selected does nothing, so the current crop
            // rectangle is not reset.
            if (selectedPos == position) {
                return;
            }
            selectedPos = position;
            notifyDataSetChanged();

            if (listener != null) {
                float ratio = item.getRatio();
                // The cast assumes the listener is a CropFragmentRatioListener; any other
                // implementation throws ClassCastException here.
                CropFragment fragment = ((CropFragmentRatioListener) listener).fragment;
                fragment.mCropView.setRatioCropRect(fragment.mImgEditActivity.mImgView.getBitmapRect(), ratio);
            }
        }
    }

    public interface OnRatioSelectListener {

    }
}
