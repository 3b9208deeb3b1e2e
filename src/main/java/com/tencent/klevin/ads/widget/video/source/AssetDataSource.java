package com.tencent.klevin.ads.widget.video.source;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

import java.io.IOException;

/**
 * Plays from an asset file descriptor.
 */
public class AssetDataSource
  implements DataSource
{
  public AssetFileDescriptor asset;

  public AssetDataSource(AssetFileDescriptor paramAssetFileDescriptor)
  {
    this.asset = paramAssetFileDescriptor;
  }

  @Override
  public void setSource(MediaPlayer paramMediaPlayer)
    throws IOException
  {
    // Below API 24 the call does nothing and no source is set.
    if (Build.VERSION.SDK_INT >= 24)
      paramMediaPlayer.setDataSource(this.asset);
  }
}
