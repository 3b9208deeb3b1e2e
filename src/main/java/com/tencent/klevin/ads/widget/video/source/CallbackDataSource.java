/*
 * Wraps an app-supplied MediaDataSource and passes it to the MediaPlayer; it is set only on API 23
 * and up, where that overload exists.
 */
package com.tencent.klevin.ads.widget.video.source;

import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Build;

public class CallbackDataSource
  implements DataSource
{

  public MediaDataSource mediaDataSource;

  public CallbackDataSource(MediaDataSource mediaDataSource)
  {
    this.mediaDataSource = mediaDataSource;
  }

  public MediaDataSource getMediaDataSource()
  {
    return this.mediaDataSource;
  }

  @Override
  public void setSource(MediaPlayer player)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      player.setDataSource(this.mediaDataSource);
  }
}
