/*
 * Builds the binding for a painting layout with a LinearLayout root. mapBindings walks the root
 * and fills a 21-slot array: slot 0 is the root and slots 1 to 20 are the views named in the
 * static table. The private constructor casts each slot into the base fields. One slot is the root
 * of an included layout, which is wrapped in its own LayoutOrdinaryTitleBinding instead of being
 * kept as a bare view. No variables or observable fields are bound, so rebinding only clears the
 * dirty flag.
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

public class ActivityOrdinaryPaintBinding extends ActivityOrdinaryPaintBindingBase {

  /**
   * Slots are listed here by id and read back by index in the constructor. For example,
   * R.id.viewPenColor at 20 becomes bindings[20], which is cast to View and stored as
   * viewPenColor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.drawingView, 1);
    sViewsWithIds.put(R.id.includeTitle, 2);
    sViewsWithIds.put(R.id.ivAhead, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivBackgroundColor, 5);
    sViewsWithIds.put(R.id.ivEraser, 6);
    sViewsWithIds.put(R.id.ivPaintBackGround, 7);
    sViewsWithIds.put(R.id.ivPaintMenu, 8);
    sViewsWithIds.put(R.id.ivPenColor, 9);
    sViewsWithIds.put(R.id.llBackgroundColor, 10);
    sViewsWithIds.put(R.id.llPenColor, 11);
    sViewsWithIds.put(R.id.paintArea, 12);
    sViewsWithIds.put(R.id.paintContent, 13);
    sViewsWithIds.put(R.id.rlBackground, 14);
    sViewsWithIds.put(R.id.rlContainer, 15);
    sViewsWithIds.put(R.id.rlPen, 16);
    sViewsWithIds.put(R.id.rvBackgroundColor, 17);
    sViewsWithIds.put(R.id.rvPenColor, 18);
    sViewsWithIds.put(R.id.viewBackgroundColor, 19);
    sViewsWithIds.put(R.id.viewPenColor, 20);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityOrdinaryPaintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the twenty mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }
  private ActivityOrdinaryPaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable objects are tracked, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (DrawingView) bindings[1]
        , new LayoutOrdinaryTitleBinding(bindingComponent, (View) bindings[2])
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (View) bindings[12]
        , (FrameLayout) bindings[13]
        , (RelativeLayout) bindings[14]
        , (StkRelativeLayout) bindings[15]
        , (RelativeLayout) bindings[16]
        , (RecyclerView) bindings[17]
        , (RecyclerView) bindings[18]
        , (View) bindings[19]
        , (View) bindings[20]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view so the binding can be found from that view.
    setRootTag(root);
    // Called only after all twenty fields and the nested title binding exist, so the requested
    // rebind sees a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets bit 0, the single flag this binding tracks; hasPendingBindings reports true until
          // it is cleared.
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
      // Stores nothing and reports success for any id and value, leaving the binding unchanged.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a rebind clears the pending flag and touches no view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
