package com.valtaza.picselect.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.valtaza.picselect.R;
import com.valtaza.picselect.entity.SelectMediaEntity;

/**
 * Plays a preview page's video in place of its cover: stops the others first and lists this one
 * among the adapter's active videos.
 */
public class VideoPlayListener implements View.OnClickListener {
    public final VideoPreviewAdapter adapter;
    public final SelectMediaEntity entity;

    public VideoPlayListener(VideoPreviewAdapter adapter, SelectMediaEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // Stops the others first, so at most one video plays.
        adapter.stopAllVideos();
        // The play button's parent is the preview page, which holds the cover and the video view.
        View page = (View) v.getParent();
        VideoView videoView = page.findViewById(R.id.videoView);
        page.findViewById(R.id.videoCoverView).setVisibility(View.GONE);
        // Hides the play button itself.
        v.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(entity.getUri()));
        videoView.start();
        // Listed so stopAllVideos can stop it later.
        adapter.activeVideos.add(videoView);
    }
}
