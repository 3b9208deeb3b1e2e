/*
 * Wraps the inflated tree of a layout holding a DrawingView in typed fields. The constructor maps
 * thirteen ids plus the root, passes twelve views and a nested binding for an included layout to
 * the base class, tags the root and schedules a first rebind. Since the binding declares no
 * variables, that rebind only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import sanu.dahu.cmak.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityColorPaintDetailBinding extends ActivityColorPaintDetailBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers run from 1 to 13 in id-name order; the constructor's casts rely on this exact
    // order, so adding an id means shifting both.
    sViewsWithIds.put(R.id.colorPanel, 1);
    sViewsWithIds.put(R.id.currentColorView, 2);
    sViewsWithIds.put(R.id.drawingView, 3);
    sViewsWithIds.put(R.id.eventContainer, 4);
    sViewsWithIds.put(R.id.ivAhead, 5);
    sViewsWithIds.put(R.id.ivBack, 6);
    sViewsWithIds.put(R.id.ivEraser, 7);
    sViewsWithIds.put(R.id.ivPaintImage, 8);
    sViewsWithIds.put(R.id.ivPaintLittle, 9);
    sViewsWithIds.put(R.id.paintLayout, 10);
    sViewsWithIds.put(R.id.rlPen, 11);
    sViewsWithIds.put(R.id.rvPenColor, 12);
    sViewsWithIds.put(R.id.topBar, 13);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityColorPaintDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root's slot 0 plus slots 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ActivityColorPaintDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 13 is not passed as a plain view: it is wrapped in a new LayoutPaintTopBarBinding, so
    // the base class receives a binding object for the included layout.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (View) bindings[2]
        , (DrawingView) bindings[3]
        , (StkRelativeLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (FrameLayout) bindings[10]
        , (RelativeLayout) bindings[11]
        , (RecyclerView) bindings[12]
        , new LayoutPaintTopBarBinding(bindingComponent, (View) bindings[13])
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag drops the layout marker that mapBindings read; setRootTag then
    // attaches this binding to the root view so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
