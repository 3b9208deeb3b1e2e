/*
 * Builds the binding for a shot-result layout with a LinearLayout root. The static table gives
 * five ids the slots 1 to 5, mapBindings fills a 6-slot array with the root in slot 0, and the
 * private constructor casts each slot into the base fields, including a CropScanImgView. No
 * variables or observed fields exist, so rebinding only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sanu.dahu.cmak.R;

import stark.common.basic.view.CropScanImgView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShootResultBinding extends ActivityShootResultBindingBase {

  /**
   * For example, R.id.cropView maps to 2, so bindings[2] is cast to CropScanImgView and stored as
   * cropView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.cropView, 2);
    sViewsWithIds.put(R.id.ivShotResultBack, 3);
    sViewsWithIds.put(R.id.ivShotResultConfirm, 4);
    sViewsWithIds.put(R.id.ivShotResultImg, 5);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityShootResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the five mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityShootResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (CropScanImgView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    // Runs last, setting the flag to 1 and requesting a rebind only once all fields are assigned.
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

  /**
   * No observable fields are registered, so this returns false for every call.
   */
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
