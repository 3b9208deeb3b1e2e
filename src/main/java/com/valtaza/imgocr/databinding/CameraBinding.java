/*
 * Binds the camera screen layout: the root LinearLayout and six child views are looked up once by
 * id and passed, cast to their types, into CameraBindingBase's fields. The layout declares no
 * variables or observed fields, so binding work only clears a dirty flag. The constructor maps the
 * views, stores them, tags the root with this binding, then calls invalidateAll to schedule one
 * rebind.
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

import com.otaliastudios.cameraview.CameraView;
import com.valtaza.imgocr.R;

import stark.common.basic.view.RoundImageView;

public class CameraBinding extends CameraBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each number is the view's slot in the bindings array; slot 0 is left for the root view.
    sViewsWithIds.put(R.id.iv_flash, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.cameraView, 3);
    sViewsWithIds.put(R.id.iv_gallery, 4);
    sViewsWithIds.put(R.id.iv_take_pic, 5);
    sViewsWithIds.put(R.id.rlEv1Container, 6);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public CameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: the close button is
    // slot 2 but is passed second, after the camera view in slot 3.
    super(bindingComponent, root, 0
        , (CameraView) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (RoundImageView) bindings[4]
        , (ImageView) bindings[5]
        , (RelativeLayout) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // The field starts with every bit set; this narrows it to a single pending bit before
          // requestRebind schedules executeBindings.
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
    // Resets the flag that invalidateAll set, so hasPendingBindings returns false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
