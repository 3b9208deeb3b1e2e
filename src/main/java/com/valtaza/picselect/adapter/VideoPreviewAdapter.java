/*
 * Pages through media at full size: images go into a zoomable PhotoView, and videos show a cover
 * image with a play button whose taps go to a VideoPlayListener. On Android 10 and above, video
 * covers come from the shared ThumbnailCache, or from a background VideoThumbnailTask that fills
 * the cache and then rebinds the row. All other cases load through Glide. stopAllVideos stops the
 * videos held in activeVideos and then empties the list.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valtaza.picselect.R;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.ThumbnailCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频预览界面适配器
 */
public class VideoPreviewAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<SelectMediaEntity> entities;
    //保存所有正在播放的视频
    public List<VideoView> activeVideos;
    public ContentResolver contentResolver;

    public VideoPreviewAdapter(Context context, List<SelectMediaEntity> entities) {
        this.context = context;
        this.entities = entities;
        activeVideos = new ArrayList<>();
        contentResolver = context.getContentResolver();
    }

    /**
     * 停止所有正在播放的视频
     */
    public void stopAllVideos() {
        // Stops only the views that are still playing, then clears the whole list, so a later call
        // does nothing until views are added again.
        for (VideoView view : activeVideos) {
            if (view.isPlaying()) {
                view.stopPlayback();
            }
        }
        activeVideos.clear();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder mHolder = (VideoViewHolder) holder;
        SelectMediaEntity entity = entities.get(position);
        //安卓10使用uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // loadThumbnail needs Android 10, which is why only this branch uses the background
            // task.
            try {
                if (entity.getType() == MediaType.Type.VIDEO) {
                    // Looked up by the URI string, which is the key the task stores under.
                    Bitmap cache = ThumbnailCache.getInstance().memoryCache.get(entity.getUri());
                    if (cache != null) {
                        mHolder.coverView.setImageBitmap(cache);
                    } else {
                        Uri uri = Uri.parse(entity.getUri());
                        // Loading runs off the main thread; on success this row is rebound and the
                        // lookup above shows the cached cover.
                        new VideoThumbnailTask(entity, position).execute(uri);
                    }
                } else {
                    Uri uri = Uri.parse(entity.getUri());
                    Glide.with(context).load(uri).into(mHolder.photoView);
                }
            } catch (Exception e) {
                //出现异常时直接按uri加载
                if (entity.getType() == MediaType.Type.VIDEO) {
                    // The fallback still picks the target view by media type, so a video's URI
                    // goes into the cover view and an image's into the photo view.
                    Glide.with(context).load(Uri.parse(entity.getUri())).into(mHolder.coverView);
                } else {
                    Glide.with(context).load(Uri.parse(entity.getUri())).into(mHolder.photoView);
                }
            }
        } else {
            // Below Android 10 the path is loaded into the view that shows: a video's cover view or
            // an image's photo view.
            Glide.with(context).load(entity.getPath()).into(entity.getType() == MediaType.Type.VIDEO ? mHolder.coverView : mHolder.photoView);
        }
        // Each branch sets the visibility of all four views, because a recycled holder may last
        // have shown the other media type.
        if (entity.getType() == MediaType.Type.VIDEO) {
            //视频预览的时候，显示播放图标即可，不要显示暂停图标
            mHolder.pauseButton.setVisibility(View.GONE);
            mHolder.playButton.setVisibility(View.VISIBLE);
            mHolder.coverView.setVisibility(View.VISIBLE);
            mHolder.photoView.setVisibility(View.GONE);
            // A new listener on each bind carries this adapter and the current entity.
            mHolder.playButton.setOnClickListener(new VideoPlayListener(this, entity));
        } else {
            mHolder.pauseButton.setVisibility(View.GONE);
            mHolder.playButton.setVisibility(View.GONE);
            mHolder.coverView.setVisibility(View.GONE);
            mHolder.photoView.setVisibility(View.VISIBLE);
            // Clearing both listeners stops a recycled video page's play handler from firing on an
            // image page.
            mHolder.playButton.setOnClickListener(null);
            mHolder.pauseButton.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.preview_material_item_layout, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Holds the photo view for images and the cover, play and pause views for videos, found once
     * per inflated page.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        public PhotoView photoView;
        /**
         * 播放图标
         */
        public ImageView playButton;
        /**
         * 暂停图标
         */
        public ImageView pauseButton;
        /**
         * 封面
         */
        public ImageView coverView;

        public VideoViewHolder(@NonNull View view) {
            super(view);
            this.photoView = view.findViewById(R.id.photoView);
            this.playButton = view.findViewById(R.id.ivPlay);
            this.pauseButton = view.findViewById(R.id.ivPause);
            this.coverView = view.findViewById(R.id.videoCoverView);
        }
    }

    /**
     * 图片数据加载
     */
    public class VideoThumbnailTask extends AsyncTask {
        /**
         * Index of the page to refresh after a successful load.
         */
        public int position;

        public VideoThumbnailTask(SelectMediaEntity entity, int position) {
            this.position = position;
        }

        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public Object doInBackground(Object[] params) {
            Uri uri = (Uri) params[0];
            Bitmap bitmap = null;
            try {
                // Requests a thumbnail of about 200 by 200 pixels; on an IOException, bitmap stays
                // null, nothing is cached and the row is not refreshed.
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
            // Refreshes only this row, which then reads the cover from the cache; a failed load
            // is not rebound, or it would be retried forever.
            super.onPostExecute(result);
            //通知改变状态
            if (result != null) {
                notifyItemChanged(position);
            }
        }
    }

}
