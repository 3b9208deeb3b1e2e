/*
 * Holds final references to the eleven views of a wallpaper detail screen: a container, an image,
 * two linear layouts and seven text views. A subclass supplies them already found, and the
 * constructor stores each one after ViewDataBinding is set up. Callers then reach every view
 * directly, without a lookup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Abstract, so it is built only through a subclass that has mapped the layout; the fields cannot
 * be reassigned afterwards.
 */
public abstract class ActivityWallpaperDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final TextView ivDownloadIcon;
  @NonNull
  public final TextView ivLikeIcon;
  @NonNull
  public final TextView ivPreviewIcon;
  /**
   * The only ImageView here; the other leaf views are text views.
   */
  @NonNull
  public final ImageView ivWallpaper;
  @NonNull
  public final LinearLayout llFunction;
  @NonNull
  public final LinearLayout llPreview;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvHomePreview;
  @NonNull
  public final TextView tvLockPreview;

  public ActivityWallpaperDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, TextView ivBack, TextView ivDownloadIcon, TextView ivLikeIcon, TextView ivPreviewIcon, ImageView ivWallpaper, LinearLayout llFunction, LinearLayout llPreview, TextView tvCancel, TextView tvHomePreview, TextView tvLockPreview) {
    // The parent must be initialised first; the assignments below simply copy each argument into
    // its matching field.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivLikeIcon = ivLikeIcon;
    this.ivPreviewIcon = ivPreviewIcon;
    this.ivWallpaper = ivWallpaper;
    this.llFunction = llFunction;
    this.llPreview = llPreview;
    this.tvCancel = tvCancel;
    this.tvHomePreview = tvHomePreview;
    this.tvLockPreview = tvLockPreview;
  }
}
