/*
 * Shows the media that can be picked as a grid. Each cell has a thumbnail, a duration label for
 * videos, a selection overlay with the item's order number, and a preview button. Selection state
 * lives in each entity's checked flag and in the shared MediaSelection.selected list, whose order
 * supplies the numbers. A tap on the thumbnail goes to a SelectToggleListener, which updates both
 * and refreshes the grid. A tap on the preview button goes to an ItemClickListener, which reports
 * the position and entity to itemCallback.
 */
package com.valtaza.picselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.R;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.ItemClickCallback;
import com.valtaza.picselect.utils.MediaSelection;

import java.util.List;

/**
 * 媒体选择项的适配器
 */
public class MediaSelectAdapter extends RecyclerView.Adapter {
    /**
     * Called by SelectToggleListener with the tapped view after each accepted selection change.
     */
    public View.OnClickListener clickListener;
    /**
     * Called with the position and entity when a cell's preview button is tapped.
     */
    public ItemClickCallback<SelectMediaEntity> itemCallback;
    public Context context;
    public List<SelectMediaEntity> entities;

    public MediaSelectAdapter(Context context, List<SelectMediaEntity> entities) {
        this.context = context;
        this.entities = entities;
        context.getContentResolver();
    }

    /**
     * Puts a leading zero before values 0 through 9, so 7 becomes "07"; larger and negative values
     * are unchanged.
     */
    public static String padTwoDigits(long value) {
        return ((value >= 0 && value < 10) ? "0" : "") + (value);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * 执行视图的绑定操作
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder mHolder = (SelectViewHolder) holder;
        // Thumbnails in this grid load from the URI string on every Android version, with no
        // file-path branch.
        SelectMediaEntity entity = entities.get(position);
        //为图片设置显示
        Glide.with(context).load(Uri.parse(entity.getUri())).into(mHolder.thumbnail);
        //设置视频时长
        if (entity.getType() == MediaType.Type.VIDEO) {
            mHolder.durationView.setVisibility(View.VISIBLE);
            long duration = entity.getDuration();
            String timeStr;
            //小于等于0直接显示00:00
            if (duration <= 0) {
                timeStr = "00:00";
            } else {
                // Milliseconds are cut to whole seconds, so 59999 shows "00:59" and 600000 shows
                // "10:00".
                long total = duration / 1000;
                long minutes = total / 60;
                if (total < 60) {
                    timeStr = "00:" + padTwoDigits(total);
                } else if (minutes < 60) {
                    long seconds = total % 60;
                    timeStr = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
                } else {
                    long hours = minutes / 60;
                    long remainMinutes = minutes % 60;
                    // For an hour or more, the last part is the leftover seconds: 7384000 ms is
                    // 7384 s, 2 hours, 3 minutes and 4 seconds, shown as "02:03:04".
                    timeStr = padTwoDigits(hours) + ":" + padTwoDigits(remainMinutes) + ":" + padTwoDigits(total - hours * 3600 - remainMinutes * 60);
                }
            }
            mHolder.durationView.setText(timeStr);
        } else {
            mHolder.durationView.setVisibility(View.GONE);
            mHolder.durationView.setText("");
        }
        //是否被选择渲染
        //如果已经被选择了显示序号
        if (entity.isChecked()) {
            mHolder.selectBackground.setVisibility(View.VISIBLE);
            mHolder.selectNumView.setVisibility(View.VISIBLE);
            // The number is the 1-based position in the shared selection, so the third pick shows
            // 3; removing an earlier pick shifts the numbers of later ones, which is why each
            // toggle refreshes the whole grid.
            int num = MediaSelection.selected.indexOf(entity) + 1;
            mHolder.selectNumView.setText("" + num);
        } else {
            //如果还没被选择，那么隐藏序号
            mHolder.selectBackground.setVisibility(View.GONE);
            mHolder.selectNumView.setVisibility(View.GONE);
            mHolder.selectNumView.setText("");
        }
        //每项都设置点击事件，这样点击图片才会选择
        mHolder.thumbnail.setOnClickListener(new SelectToggleListener(this, entity));
        //点击预览按钮
        mHolder.previewButton.setOnClickListener(new ItemClickListener(this, position, entity));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.picture_select_item_layout, parent, false);
        return new SelectViewHolder(view);
    }

    /**
     * Holds the cell's thumbnail, duration label, selection overlay, number label and preview
     * button, found once per inflated cell.
     */
    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView durationView;
        public View selectBackground;
        public TextView selectNumView;
        public ImageView previewButton;

        public SelectViewHolder(@NonNull View view) {
            super(view);
            CardView cardView = view.findViewById(R.id.itemContainer);
            this.thumbnail = view.findViewById(R.id.ivPreviewImg);
            this.durationView = view.findViewById(R.id.tvVideoDuration);
            this.selectBackground = view.findViewById(R.id.selectBgView);
            this.selectNumView = view.findViewById(R.id.tvSelectNum);
            this.previewButton = view.findViewById(R.id.ivPreviewBtn);
        }
    }


}
