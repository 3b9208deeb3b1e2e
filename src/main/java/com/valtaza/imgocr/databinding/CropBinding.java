/*
 * Binds the crop screen layout, looking up its root LinearLayout and five child views (a title
 * bar, an image, a crop view, a confirm button and a container) once and handing them to
 * CropBindingBase. Without layout variables or observed fields, a rebind only resets the dirty
 * flag that invalidateAll sets.
 */
package com.valtaza.imgocr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.bar.TitleBar;
import com.valtaza.imgocr.R;

import stark.common.basic.view.CropScanImgView;

public class CropBinding extends CropBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.iv_img, 2);
    sViewsWithIds.put(R.id.cropView, 3);
    sViewsWithIds.put(R.id.iv_confirm, 4);
    sViewsWithIds.put(R.id.rlEv1Container, 5);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public CropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0, then ids 1 to 5 as listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private CropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, the crop view, is passed first because the base constructor's parameters run
    // cropView, ivConfirm, ivImg, rlContainer, titleBar.
    super(bindingComponent, root, 0
        , (CropScanImgView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (TitleBar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // A nonzero flag makes hasPendingBindings true until executeBindings, run after
          // requestRebind, resets it to 0.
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
      // Any variable id is reported as handled; the value is ignored.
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
