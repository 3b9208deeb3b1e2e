/*
 * Holds final references to the views of a layout with a DrawingView, filled once by the subclass
 * constructor from its mapped array. topBar is the binding of an included layout rather than a
 * view. Callers reach the views through these fields; nothing here observes data.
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

public abstract class ActivityColorPaintDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout colorPanel;
  @NonNull
  public final View currentColorView;
  @NonNull
  public final DrawingView drawingView;
  @NonNull
  public final StkRelativeLayout eventContainer;
  /**
   * Typed as TextView, like ivBack and ivEraser; the subclass casts slots 5 to 7 to this type.
   */
  @NonNull
  public final TextView ivAhead;
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final TextView ivEraser;
  @NonNull
  public final ImageView ivPaintImage;
  @NonNull
  public final ImageView ivPaintLittle;
  @NonNull
  public final FrameLayout paintLayout;
  @NonNull
  public final RelativeLayout rlPen;
  @NonNull
  public final RecyclerView rvPenColor;
  /**
   * Holds a binding object rather than a View; the view it wraps is slot 13 of the subclass's
   * array.
   */
  @NonNull
  public final LayoutPaintTopBarBinding topBar;

  public ActivityColorPaintDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout colorPanel, View currentColorView, DrawingView drawingView, StkRelativeLayout eventContainer, TextView ivAhead, TextView ivBack, TextView ivEraser, ImageView ivPaintImage, ImageView ivPaintLittle, FrameLayout paintLayout, RelativeLayout rlPen, RecyclerView rvPenColor, LayoutPaintTopBarBinding topBar) {
    // Passing 0 as the local field count tells ViewDataBinding there are no observable fields to
    // listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPanel = colorPanel;
    this.currentColorView = currentColorView;
    this.drawingView = drawingView;
    this.eventContainer = eventContainer;
    this.ivAhead = ivAhead;
    this.ivBack = ivBack;
    this.ivEraser = ivEraser;
    this.ivPaintImage = ivPaintImage;
    this.ivPaintLittle = ivPaintLittle;
    this.paintLayout = paintLayout;
    this.rlPen = rlPen;
    this.rvPenColor = rvPenColor;
    this.topBar = topBar;
  }
}
