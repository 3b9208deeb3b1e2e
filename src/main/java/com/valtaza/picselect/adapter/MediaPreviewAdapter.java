/*
 * Shows the selected media as a strip of thumbnails, each with a delete button and, for videos, a
 * duration label. On Android 10 and above, video thumbnails come from the shared ThumbnailCache,
 * or on a miss from a background ThumbnailLoadTask that fills the cache and then rebinds the row.
 * Images, and all media on older versions, load through Glide. The delete button's
 * PreviewRemoveListener unselects the item and reports it through itemCallback.
 */
package com.valtaza.picselect.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.valtaza.picselect.R;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.ItemClickCallback;
import com.valtaza.picselect.utils.ThumbnailCache;

import java.io.IOException;
import java.util.List;

/**
 * 媒体预览适配器
 */
public class MediaPreviewAdapter extends RecyclerView.Adapter {
    /**
     * Set by the owner; PreviewRemoveListener calls it with the position captured at bind time and
     * the removed entity.
     */
    public ItemClickCallback<SelectMediaEntity> itemCallback;
    public Context context;
    public List<SelectMediaEntity> entities;
    public ContentResolver contentResolver;

    public MediaPreviewAdapter(Context context, List<SelectMediaEntity> entities) {
        this.context = context;
        this.entities = entities;
        contentResolver = context.getContentResolver();
    }

    /**
     * Puts a leading zero before values 0 through 9, so 5 gives "05" and 12 gives "12"; negative
     * values are left unpadded.
     */
    public static String padTwoDigits(long value) {
        return ((value >= 0 && value < 10) ? "0" : "") + (value);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * 渲染视图
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder mHolder = (PreviewViewHolder) holder;
        SelectMediaEntity entity = entities.get(position);
        //安卓10使用uri，动态缩略图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                if (entity.getType() == MediaType.Type.VIDEO) {
                    // The cache is keyed by the URI string, the same form the task stores under
                    // with uri.toString().
                    Bitmap cache = ThumbnailCache.getInstance().memoryCache.get(entity.getUri());
                    if (cache != null) {
                        mHolder.thumbnail.setImageBitmap(cache);
                    } else {
                        Uri uri = Uri.parse(entity.getUri());
                        // On a miss, loading runs off the main thread; when it succeeds, the row
                        // is rebound and the lookup above finds the bitmap.
                        new ThumbnailLoadTask(entity, position).execute(uri);
                    }
                } else {
                    Uri uri = Uri.parse(entity.getUri());
                    Glide.with(context).load(uri).into(mHolder.thumbnail);
                }
            } catch (Exception e) {
                //出现异常时直接按uri加载
                Glide.with(context).load(Uri.parse(entity.getUri())).into(mHolder.thumbnail);
            }
        } else {
            // ContentResolver.loadThumbnail, which the background task uses, needs Android 10, so
            // older versions load the stored file path instead of the URI.
            Glide.with(context).load(entity.getPath()).into(mHolder.thumbnail);
        }
        //设置视频时长
        if (entity.getType() == MediaType.Type.VIDEO) {
            mHolder.durationView.setVisibility(View.VISIBLE);
            long duration = entity.getDuration();
            String timeStr;
            //小于等于0直接显示00:00
            if (duration <= 0) {
                timeStr = "00:00";
            } else {
                // The duration is treated as milliseconds and cut to whole seconds: 45000 gives
                // "00:45", 125000 gives 2 minutes and 5 seconds, "02:05", and anything under 1000
                // gives "00:00".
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
                    // The last part is the seconds left after whole hours and minutes: 3725000 ms
                    // is 3725 s, 1 hour, 2 minutes and 3725 - 3600 - 120 = 5 seconds, shown as
                    // "01:02:05".
                    timeStr = padTwoDigits(hours) + ":" + padTwoDigits(remainMinutes) + ":" + padTwoDigits(total - hours * 3600 - remainMinutes * 60);
                }
            }
            mHolder.durationView.setText(timeStr);
        } else {
            // Hiding and clearing the label keeps a recycled video row from showing its duration
            // on an image.
            mHolder.durationView.setVisibility(View.GONE);
            mHolder.durationView.setText("");
        }
        //点击删除，取消选择
        mHolder.deleteView.setOnClickListener(new PreviewRemoveListener(this, entity, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.picture_bottom_preview_item_layout, parent, false);
        return new PreviewViewHolder(view);
    }

    /**
     * Holds the thumbnail, duration label and delete button, found once in each inflated item
     * layout.
     */
    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView durationView;
        public ImageView deleteView;

        public PreviewViewHolder(@NonNull View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivPreviewImg);
            this.durationView = view.findViewById(R.id.tvDuration);
            this.deleteView = view.findViewById(R.id.ivDelete);
        }
    }

    /**
     * 图片数据加载
     */
    public class ThumbnailLoadTask extends AsyncTask {
        /**
         * Index of the row to refresh when loading succeeds, captured when the task is created.
         */
        public int position;

        public ThumbnailLoadTask(SelectMediaEntity entity, int position) {
            this.position = position;
        }

        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public Object doInBackground(Object[] params) {
            // The URI is passed as the single argument to execute.
            Uri uri = (Uri) params[0];
            Bitmap bitmap = null;
            try {
                // Asks the media provider for a thumbnail of about 200 by 200 pixels; an
                // IOException leaves bitmap null and caches nothing.
                bitmap = contentResolver.loadThumbnail(uri, new Size(200, 200), null);
                //保存到缓存中
                ThumbnailCache.getInstance().memoryCache.put(uri.toString(), bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(e.toString());
            }
            return bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(Object result) {
            // Rebinding the row lets onBindViewHolder pick the bitmap up from the cache; a failed
            // load is not rebound, or it would be retried forever.
            super.onPostExecute(result);
            //通知改变状态
            if (result != null) {
                notifyItemChanged(position);
            }
        }
    }
}
