/*
 * Binds a layout made of a root LinearLayout, four TextViews and a RelativeLayout, each looked up
 * by id once and passed into OcrResultBindingBase. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag set by invalidateAll, which the constructor calls
 * last to schedule one rebind.
 */
package com.valtaza.imgocr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.imgocr.R;

public class OcrResultBinding extends OcrResultBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 5 in the bindings array; slot 0 holds the root.
    sViewsWithIds.put(R.id.tv_unfold, 1);
    sViewsWithIds.put(R.id.tv_ret, 2);
    sViewsWithIds.put(R.id.tv_copy, 3);
    sViewsWithIds.put(R.id.tv_translate, 4);
    sViewsWithIds.put(R.id.rlEv1Container, 5);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public OcrResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private OcrResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The container in slot 5 is passed first to match the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
      // Read under the same lock as invalidateAll and executeBindings, which write the flag.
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
    // Returning false means no observed field change ever triggers a rebind.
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
