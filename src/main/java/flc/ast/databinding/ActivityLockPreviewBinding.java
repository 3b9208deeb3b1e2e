/*
 * Builds the binding for a layout whose root is a FrameLayout. The static table gives three view
 * ids the slots 1 to 3 of the array that mapBindings fills, with slot 0 holding the root. The
 * private constructor casts each slot into the base class fields. The binding declares no
 * variables and observes no fields, so a rebind only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sanu.dahu.cmak.R;

public class ActivityLockPreviewBinding extends ActivityLockPreviewBindingBase {

  /**
   * Slot numbers here must match the cast indices in the private constructor. For example,
   * R.id.ivBack lands in bindings[1], which is cast to TextView and stored as ivBack.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.ivPreview, 2);
    sViewsWithIds.put(R.id.statusBar, 3);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public ActivityLockPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 is the three mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityLockPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's own tag is cleared first, then setRootTag records this binding on the root so it
    // can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites any earlier value with bit 0, the only flag this binding uses, under the
          // same lock that hasPendingBindings reads.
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
