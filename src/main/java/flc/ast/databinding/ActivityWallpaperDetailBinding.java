/*
 * Builds the wallpaper-detail binding from an inflated view tree. The public constructor has
 * mapBindings walk the tree into an array guided by the id table. The private constructor casts
 * each slot to its widget type and passes the results to the base class. With no variables and no
 * observed fields, the rebind cycle only sets and clears mDirtyFlags: invalidateAll marks the
 * binding dirty and asks for a rebind, and executeBindings clears the flag without changing any
 * view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sanu.dahu.cmak.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWallpaperDetailBinding extends ActivityWallpaperDetailBindingBase {

  /**
   * Maps each view id to its slot in the bindings array; ids fill slots 1 to 11 in this order, and
   * slot 0 is kept for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivDownloadIcon, 3);
    sViewsWithIds.put(R.id.ivLikeIcon, 4);
    sViewsWithIds.put(R.id.ivPreviewIcon, 5);
    sViewsWithIds.put(R.id.ivWallpaper, 6);
    sViewsWithIds.put(R.id.llFunction, 7);
    sViewsWithIds.put(R.id.llPreview, 8);
    sViewsWithIds.put(R.id.tvCancel, 9);
    sViewsWithIds.put(R.id.tvHomePreview, 10);
    sViewsWithIds.put(R.id.tvLockPreview, 11);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public ActivityWallpaperDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 is the array size: the root in slot 0 plus the 11 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityWallpaperDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked; each cast must match the
    // widget type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so the binding can be found from that view later.
    setRootTag(root);
    // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
    }
    // Schedules a later call to executeBindings rather than running it immediately.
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
      // Clearing the flag is the whole rebind; no view is changed here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
