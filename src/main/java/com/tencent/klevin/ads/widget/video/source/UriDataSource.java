/*
 * Gives a MediaPlayer a content or network Uri as its source, with optional request headers and
 * cookies. The convenience constructors pass null for whatever they omit.
 */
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

  public UriDataSource(Context context, Uri uri)
  {
    this(context, uri, null);
  }

  public UriDataSource(Context context, Uri uri, Map<String, String> headers)
  {
    this(context, uri, headers, null);
  }

  public UriDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
  {
    this.context = context;
    this.uri = uri;
    this.headers = headers;
    this.cookies = cookies;
  }

  @Override
  public void setSource(MediaPlayer player)
    throws IOException
  {
    // Cookies are sent only on API 26 and up, where the four-argument overload exists. Below that,
    // or with no cookies, the headers overload is used when headers are set, and the plain Uri
    // overload otherwise.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (this.cookies != null))
    {
      player.setDataSource(this.context, this.uri, this.headers, this.cookies);
      return;
    }
    if (this.headers != null)
      player.setDataSource(this.context, this.uri, this.headers);
    else
      player.setDataSource(this.context, this.uri);
  }
}
