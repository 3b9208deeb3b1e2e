package com.valtaza.imgedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.fragment.StickerFragment;
import com.valtaza.imgedit.fragment.StickerFragmentListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items = new ArrayList<>();
    public Context context;
    public OnStickerSelectListener listener;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public void loadAssets(String folder) {
        // Clearing first means each call replaces the list; if listing fails, the list stays empty
        // and the view still refreshes.
        items.clear();
        try {
            String[] files = context.getAssets().list(folder);
            for (String file : files) {
                // Builds a path relative to assets; for example, folder "stickers" and file
                // "a.png" give "stickers/a.png".
                items.add(folder + File.separator + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        String filePath = items.get(i);
        String file = "file:///android_asset/" + filePath;
        // The thumbnail is decoded at 226x226; the full bitmap is decoded separately on a tap.
        Glide.with(holder.icon).load(file).override(226, 226).into(holder.icon);
        // The path is stored as the view tag, and the click handler reads it from the tapped view.
        holder.icon.setTag(filePath);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String img = (String) v.getTag();
                    StickerFragment fragment = ((StickerFragmentListener) listener).fragment;
                    fragment.mStickerView.addBitmap(fragment.getImageFromAssetsFile(img));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_sticker_item, viewGroup, false);
        return new StickerViewHolder(view);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
        }
    }

    public interface OnStickerSelectListener {

    }
}
