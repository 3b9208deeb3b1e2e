package com.tencent.klevin.ads.widget.video.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public class UriDataSource
  implements DataSource
{
  public Context context;
  public Map<String, String> headers;
  public List<HttpCookie> cookies;
  public Uri uri;

  public UriDataSource(Context paramContext, Uri paramUri)
  {
    this(paramContext, paramUri, null);
  }

  public UriDataSource(Context paramContext, Uri paramUri, Map<String, String> paramMap)
  {
    this(paramContext, paramUri, paramMap, null);
  }

  public UriDataSource(Context paramContext, Uri paramUri, Map<String, String> paramMap, List<HttpCookie> paramList)
  {
    this.context = paramContext;
    this.uri = paramUri;
    this.headers = paramMap;
    this.cookies = paramList;
  }

  @Override
  public void setSource(MediaPlayer paramMediaPlayer)
    throws IOException
  {
    // Cookies are only sent on API 26 and up; below that they are dropped and only the headers are
    // used.
    if ((Build.VERSION.SDK_INT >= 26) && (this.cookies != null))
    {
      paramMediaPlayer.setDataSource(this.context, this.uri, this.headers, this.cookies);
      return;
    }
    // Null headers fall back to the plain context and uri overload.
    if (this.headers != null)
      paramMediaPlayer.setDataSource(this.context, this.uri, this.headers);
    else
      paramMediaPlayer.setDataSource(this.context, this.uri);
  }
}
