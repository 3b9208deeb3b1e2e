/*
 * Builds the binding for a proofreading layout with a LinearLayout root. The static table gives
 * six ids the slots 1 to 6, mapBindings fills a 7-slot array with the root in slot 0, and the
 * private constructor casts each slot into the base fields. No variables or observed fields exist,
 * so the dirty flag only marks whether an empty rebind is pending.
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

public class ActivityProofreadBinding extends ActivityProofreadBindingBase {

  /**
   * For example, R.id.ivProofreadPic maps to 3, so bindings[3] is cast to ImageView and becomes
   * ivProofreadPic. Every other slot is cast to TextView.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivProofreadBack, 1);
    sViewsWithIds.put(R.id.ivProofreadCopy, 2);
    sViewsWithIds.put(R.id.ivProofreadPic, 3);
    sViewsWithIds.put(R.id.ivProofreadReShoot, 4);
    sViewsWithIds.put(R.id.ivProofreadTransfer, 5);
    sViewsWithIds.put(R.id.tvProofreadContent, 6);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityProofreadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the six mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityProofreadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be looked up from the root.
    setRootTag(root);
    // Runs last so the flag is set to 1 and a rebind is requested only once all fields are
    // assigned.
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
      // Keeps nothing and returns true for any id and value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no fields are registered, and this returns false for every
    // call.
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
