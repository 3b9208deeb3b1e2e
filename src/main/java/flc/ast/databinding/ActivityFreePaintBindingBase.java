/*
 * Declares the view fields of a layout with a DrawingView, a StickerView, three RecyclerViews and
 * four FrameLayouts, and passes them through a single constructor while ViewDataBinding keeps the
 * root and binding component. All 23 fields are final and annotated non-null, each assigned once
 * from the subclass's mapped array.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkRelativeLayout;

import sticker.StickerView;

public abstract class ActivityFreePaintBindingBase extends ViewDataBinding {
  /**
   * backgroundColorCover, drawingBackground and penColorCover are plain Views, so only View
   * methods apply to them without a cast.
   */
  @NonNull
  public final View backgroundColorCover;
  @NonNull
  public final FrameLayout backgroundColorPanel;
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final View drawingBackground;
  @NonNull
  public final DrawingView drawingView;
  @NonNull
  public final TextView ivAhead;
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final ImageView ivBackgroundColor;
  @NonNull
  public final TextView ivEraser;
  @NonNull
  public final TextView ivPaintBackGround;
  @NonNull
  public final ImageView ivPenColor;
  @NonNull
  public final TextView ivSticker;
  @NonNull
  public final FrameLayout paintArea;
  @NonNull
  public final View penColorCover;
  @NonNull
  public final FrameLayout penColorPanel;
  @NonNull
  public final RelativeLayout rlBackground;
  @NonNull
  public final RelativeLayout rlPen;
  @NonNull
  public final RecyclerView rvBackgroundColor;
  @NonNull
  public final RecyclerView rvPenColor;
  @NonNull
  public final RecyclerView rvSticker;
  @NonNull
  public final FrameLayout stickerPanel;
  @NonNull
  public final StickerView stickerView;
  /**
   * Binding object for the included layout; the subclass builds it from slot 23.
   */
  @NonNull
  public final LayoutPaintTopBarBinding topBar;

  /**
   * Parameter order must match the subclass's super call, which passes the views in the same slot
   * order; swapping two adjacent parameters of the same type would still compile but bind the
   * wrong views.
   */
  public ActivityFreePaintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundColorCover, FrameLayout backgroundColorPanel, StkRelativeLayout container, View drawingBackground, DrawingView drawingView, TextView ivAhead, TextView ivBack, ImageView ivBackgroundColor, TextView ivEraser, TextView ivPaintBackGround, ImageView ivPenColor, TextView ivSticker, FrameLayout paintArea, View penColorCover, FrameLayout penColorPanel, RelativeLayout rlBackground, RelativeLayout rlPen, RecyclerView rvBackgroundColor, RecyclerView rvPenColor, RecyclerView rvSticker, FrameLayout stickerPanel, StickerView stickerView, LayoutPaintTopBarBinding topBar) {
    // The local field count goes to ViewDataBinding first, as Java requires before the field
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColorCover = backgroundColorCover;
    this.backgroundColorPanel = backgroundColorPanel;
    this.container = container;
    this.drawingBackground = drawingBackground;
    this.drawingView = drawingView;
    this.ivAhead = ivAhead;
    this.ivBack = ivBack;
    this.ivBackgroundColor = ivBackgroundColor;
    this.ivEraser = ivEraser;
    this.ivPaintBackGround = ivPaintBackGround;
    this.ivPenColor = ivPenColor;
    this.ivSticker = ivSticker;
    this.paintArea = paintArea;
    this.penColorCover = penColorCover;
    this.penColorPanel = penColorPanel;
    this.rlBackground = rlBackground;
    this.rlPen = rlPen;
    this.rvBackgroundColor = rvBackgroundColor;
    this.rvPenColor = rvPenColor;
    this.rvSticker = rvSticker;
    this.stickerPanel = stickerPanel;
    this.stickerView = stickerView;
    this.topBar = topBar;
  }
}
