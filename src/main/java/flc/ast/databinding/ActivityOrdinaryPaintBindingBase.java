/*
 * Holds final references to twenty views of a painting screen on top of ViewDataBinding. They
 * include a DrawingView canvas, a nested binding for an included title layout, TextView and
 * ImageView controls, LinearLayout and RelativeLayout panels, two RecyclerView lists and plain
 * View swatches. The constructor stores each one once, exactly as passed. Nothing here finds or
 * binds views; ViewDataBinding receives only the component, the root and the local field count.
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

public abstract class ActivityOrdinaryPaintBindingBase extends ViewDataBinding {
  @NonNull
  public final DrawingView drawingView;
  /**
   * This field holds a binding object rather than a view, so the title layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutOrdinaryTitleBinding includeTitle;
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
  public final TextView ivPaintMenu;
  @NonNull
  public final ImageView ivPenColor;
  @NonNull
  public final LinearLayout llBackgroundColor;
  @NonNull
  public final LinearLayout llPenColor;
  @NonNull
  public final View paintArea;
  @NonNull
  public final FrameLayout paintContent;
  @NonNull
  public final RelativeLayout rlBackground;
  @NonNull
  public final StkRelativeLayout rlContainer;
  @NonNull
  public final RelativeLayout rlPen;
  @NonNull
  public final RecyclerView rvBackgroundColor;
  @NonNull
  public final RecyclerView rvPenColor;
  /**
   * Both swatch fields are typed as plain View, so only View methods can be used on them without a
   * further cast.
   */
  @NonNull
  public final View viewBackgroundColor;
  @NonNull
  public final View viewPenColor;

  /**
   * The parameters follow slots 1 to 20 of the subclass in the same order. Many neighbours share a
   * type, such as the runs of TextViews and the two RecyclerViews, so a swap among them would
   * compile and run while silently wiring the wrong view.
   */
  public ActivityOrdinaryPaintBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingView drawingView, LayoutOrdinaryTitleBinding includeTitle, TextView ivAhead, TextView ivBack, ImageView ivBackgroundColor, TextView ivEraser, TextView ivPaintBackGround, TextView ivPaintMenu, ImageView ivPenColor, LinearLayout llBackgroundColor, LinearLayout llPenColor, View paintArea, FrameLayout paintContent, RelativeLayout rlBackground, StkRelativeLayout rlContainer, RelativeLayout rlPen, RecyclerView rvBackgroundColor, RecyclerView rvPenColor, View viewBackgroundColor, View viewPenColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingView = drawingView;
    this.includeTitle = includeTitle;
    this.ivAhead = ivAhead;
    this.ivBack = ivBack;
    this.ivBackgroundColor = ivBackgroundColor;
    this.ivEraser = ivEraser;
    this.ivPaintBackGround = ivPaintBackGround;
    this.ivPaintMenu = ivPaintMenu;
    this.ivPenColor = ivPenColor;
    this.llBackgroundColor = llBackgroundColor;
    this.llPenColor = llPenColor;
    this.paintArea = paintArea;
    this.paintContent = paintContent;
    this.rlBackground = rlBackground;
    this.rlContainer = rlContainer;
    this.rlPen = rlPen;
    this.rvBackgroundColor = rvBackgroundColor;
    this.rvPenColor = rvPenColor;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewPenColor = viewPenColor;
  }
}
