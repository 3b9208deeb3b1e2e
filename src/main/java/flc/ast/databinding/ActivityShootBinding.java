/*
 * Builds the binding for a camera screen rooted in a LinearLayout. The static table gives nine ids
 * the slots 1 to 9, mapBindings fills a 10-slot array with the root in slot 0, and the private
 * constructor casts each slot into the base fields, including the CameraView. No variables or
 * observable fields exist, so the dirty flag only tracks whether an empty rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import sanu.dahu.cmak.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShootBinding extends ActivityShootBindingBase {

  /**
   * For example, R.id.cameraView maps to 1, so bindings[1] is cast to CameraView. The indicator
   * slots 3 and 7 stay plain Views.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cameraView, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.fontIndicator, 3);
    sViewsWithIds.put(R.id.ivAlbum, 4);
    sViewsWithIds.put(R.id.ivShot, 5);
    sViewsWithIds.put(R.id.ivShotBack, 6);
    sViewsWithIds.put(R.id.transferIndicator, 7);
    sViewsWithIds.put(R.id.tvTextFont, 8);
    sViewsWithIds.put(R.id.tvTextTransfer, 9);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityShootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the nine mapped ids plus slot 0 for the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityShootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CameraView) bindings[1]
        , (StkRelativeLayout) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the binding can be retrieved from it.
    setRootTag(root);
    // Called after every field is set, so the flag becomes 1 and the rebind request sees a
    // complete binding.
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
      // Stores nothing and reports success for any id and value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // A rebind has nothing to evaluate, so it only resets the flag under the shared lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
