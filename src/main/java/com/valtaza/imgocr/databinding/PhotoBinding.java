/*
 * Binds the photo screen layout: the root LinearLayout, a title bar, a zoomable PhotoView and a
 * FrameLayout are looked up by id once and passed into PhotoBindingBase. With no variables or
 * observed fields, the binding lifecycle reduces to setting and clearing one dirty flag.
 */
package com.valtaza.imgocr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;
import com.valtaza.imgocr.R;

public class PhotoBinding extends PhotoBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.photoView, 2);
    sViewsWithIds.put(R.id.fragment_container, 3);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public PhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at 0 plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The FrameLayout in slot 3 goes first, then the PhotoView and title bar, matching the base
    // constructor's parameters.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (PhotoView) bindings[2]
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
          // Marks one pending bit and asks the framework to schedule executeBindings.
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
      // Nothing is applied to the views, so executing bindings only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
