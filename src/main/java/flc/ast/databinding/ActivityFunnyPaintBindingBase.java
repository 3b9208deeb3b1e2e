/*
 * Declares 22 final fields of a layout with a DrawingView, a StickerView, two RecyclerViews and
 * six ImageViews, and fills them in its only constructor. includeTitle holds a nested binding
 * rather than a view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRelativeLayout;

import sticker.StickerView;

public abstract class ActivityFunnyPaintBindingBase extends ViewDataBinding {
  @NonNull
  public final DrawingView drawingView;
  /**
   * A LayoutFunnyTitleBinding, not a View; the subclass builds it from slot 2 with the same
   * binding component.
   */
  @NonNull
  public final LayoutFunnyTitleBinding includeTitle;
  @NonNull
  public final TextView ivAhead;
  @NonNull
  public final TextView ivBack;
  /**
   * ivBackgroundImage, like ivAhead, ivBack, ivEraser and ivSticker, is typed TextView.
   */
  @NonNull
  public final TextView ivBackgroundImage;
  @NonNull
  public final ImageView ivBg1;
  @NonNull
  public final ImageView ivBg2;
  @NonNull
  public final ImageView ivBg3;
  @NonNull
  public final ImageView ivBg4;
  @NonNull
  public final TextView ivEraser;
  @NonNull
  public final ImageView ivPenColorMark;
  @NonNull
  public final ImageView ivPreviewColor;
  @NonNull
  public final TextView ivSticker;
  @NonNull
  public final FrameLayout layoutCanvas;
  @NonNull
  public final LinearLayout llBackgroundImage;
  @NonNull
  public final LinearLayout llPenColor;
  @NonNull
  public final LinearLayout llSticker;
  @NonNull
  public final RelativeLayout rlPen;
  /**
   * rootLayout is a StkRelativeLayout taken by id; it is not the binding root, which the subclass
   * keeps as mboundView0.
   */
  @NonNull
  public final StkRelativeLayout rootLayout;
  @NonNull
  public final RecyclerView rvPenColors;
  @NonNull
  public final RecyclerView rvStickers;
  @NonNull
  public final StickerView stickerView;

  /**
   * The 22 parameters must keep the same order as the subclass's super call; since many share a
   * type, a reordering still compiles but assigns views to the wrong fields.
   */
  public ActivityFunnyPaintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView drawingView, LayoutFunnyTitleBinding includeTitle, TextView ivAhead, TextView ivBack, TextView ivBackgroundImage, ImageView ivBg1, ImageView ivBg2, ImageView ivBg3, ImageView ivBg4, TextView ivEraser, ImageView ivPenColorMark, ImageView ivPreviewColor, TextView ivSticker, FrameLayout layoutCanvas, LinearLayout llBackgroundImage, LinearLayout llPenColor, LinearLayout llSticker, RelativeLayout rlPen, StkRelativeLayout rootLayout, RecyclerView rvPenColors, RecyclerView rvStickers, StickerView stickerView) {
    // Passes the component, the root and a local field count of 0 to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingView = drawingView;
    this.includeTitle = includeTitle;
    this.ivAhead = ivAhead;
    this.ivBack = ivBack;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivEraser = ivEraser;
    this.ivPenColorMark = ivPenColorMark;
    this.ivPreviewColor = ivPreviewColor;
    this.ivSticker = ivSticker;
    this.layoutCanvas = layoutCanvas;
    this.llBackgroundImage = llBackgroundImage;
    this.llPenColor = llPenColor;
    this.llSticker = llSticker;
    this.rlPen = rlPen;
    this.rootLayout = rootLayout;
    this.rvPenColors = rvPenColors;
    this.rvStickers = rvStickers;
    this.stickerView = stickerView;
  }
}
