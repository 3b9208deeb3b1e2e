/*
 * Builds the binding for a translation layout with a LinearLayout root. The static table gives
 * nine ids the slots 1 to 9, mapBindings fills a 10-slot array with the root in slot 0, and the
 * private constructor casts each slot into the base fields. The binding has no variables and
 * watches no fields, so its dirty flag only marks whether an empty rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sanu.dahu.cmak.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTranslateBinding extends ActivityTranslateBindingBase {

  /**
   * For example, R.id.copyContainer maps to 2, so bindings[2] is cast to LinearLayout. Slots 3 to
   * 9 are all cast to TextView, so misnumbering one of them would not fail a cast.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.copyContainer, 2);
    sViewsWithIds.put(R.id.ivCopied, 3);
    sViewsWithIds.put(R.id.ivLanguageSelector, 4);
    sViewsWithIds.put(R.id.ivTranslateBack, 5);
    sViewsWithIds.put(R.id.tvCopy, 6);
    sViewsWithIds.put(R.id.tvLanguage, 7);
    sViewsWithIds.put(R.id.tvTranslateContent, 8);
    sViewsWithIds.put(R.id.tvTranslateResult, 9);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityTranslateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the nine mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityTranslateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view for lookup from that view.
    setRootTag(root);
    // Called after all fields are assigned, so the flag becomes 1 and the requested rebind sees a
    // complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites any earlier value with bit 0 under the lock that hasPendingBindings also
          // takes.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is evaluated or set on any view; the flag drops to 0, so hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
