/*
 * Gives a MediaPlayer an AssetFileDescriptor as its source; this is done only on API 24 and up,
 * where that setDataSource overload exists.
 */
package com.tencent.klevin.ads.widget.video.source;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

import java.io.IOException;

public class AssetDataSource
  implements DataSource
{
  public AssetFileDescriptor asset;

  public AssetDataSource(AssetFileDescriptor asset)
  {
    this.asset = asset;
  }

  @Override
  public void setSource(MediaPlayer player)
    throws IOException
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      player.setDataSource(this.asset);
  }
}
