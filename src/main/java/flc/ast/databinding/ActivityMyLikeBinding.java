/*
 * Builds the binding for a layout with a LinearLayout root and ten named views. The static table
 * gives each id a slot from 1 to 10, mapBindings fills an 11-slot array from the root, and the
 * private constructor casts every slot into the matching base field. There are no variables and no
 * observed fields, so the dirty flag only records that an empty rebind is still pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import sanu.dahu.cmak.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityMyLikeBinding extends ActivityMyLikeBindingBase {

  /**
   * Any change to this table needs the same slot moved in the constructor casts. For example,
   * R.id.rvLike maps to 7, so bindings[7] is cast to RecyclerView and stored as rvLike.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivLikeDelete, 3);
    sViewsWithIds.put(R.id.llEdit, 4);
    sViewsWithIds.put(R.id.llEmpty, 5);
    sViewsWithIds.put(R.id.llNormal, 6);
    sViewsWithIds.put(R.id.rvLike, 7);
    sViewsWithIds.put(R.id.tvLikeCancel, 8);
    sViewsWithIds.put(R.id.tvLikeManage, 9);
    sViewsWithIds.put(R.id.tvLikeSelectAll, 10);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityMyLikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the ten mapped ids plus slot 0, which holds the root LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityMyLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Called last, after every view field is assigned, so the flag starts at 1 and the rebind
    // request sees a complete binding.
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
    // Reads the flag under the lock that invalidateAll and executeBindings write under. It stays
    // true from construction until executeBindings has run.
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
    // No expressions or views are bound, so a rebind only resets the flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
