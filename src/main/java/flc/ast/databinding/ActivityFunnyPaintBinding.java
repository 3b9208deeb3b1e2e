/*
 * Binds a layout containing a DrawingView, a StickerView and an included title to typed fields.
 * The constructor asks mapBindings for a 23-slot array, passes slots 1 to 22 to the base class
 * with slot 2 wrapped in a LayoutFunnyTitleBinding, then clears the root tag, stores this binding
 * on the root and marks everything dirty. The binding has no variables, so its rebind only resets
 * the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import sanu.dahu.cmak.R;

import stark.common.basic.view.container.StkRelativeLayout;

import sticker.StickerView;

public class ActivityFunnyPaintBinding extends ActivityFunnyPaintBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The included title gets slot 2 from its id's place in name order, so the include is wrapped
    // in the middle of the argument list rather than at its end.
    sViewsWithIds.put(R.id.drawingView, 1);
    sViewsWithIds.put(R.id.includeTitle, 2);
    sViewsWithIds.put(R.id.ivAhead, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivBackgroundImage, 5);
    sViewsWithIds.put(R.id.ivBg1, 6);
    sViewsWithIds.put(R.id.ivBg2, 7);
    sViewsWithIds.put(R.id.ivBg3, 8);
    sViewsWithIds.put(R.id.ivBg4, 9);
    sViewsWithIds.put(R.id.ivEraser, 10);
    sViewsWithIds.put(R.id.ivPenColorMark, 11);
    sViewsWithIds.put(R.id.ivPreviewColor, 12);
    sViewsWithIds.put(R.id.ivSticker, 13);
    sViewsWithIds.put(R.id.layoutCanvas, 14);
    sViewsWithIds.put(R.id.llBackgroundImage, 15);
    sViewsWithIds.put(R.id.llPenColor, 16);
    sViewsWithIds.put(R.id.llSticker, 17);
    sViewsWithIds.put(R.id.rlPen, 18);
    sViewsWithIds.put(R.id.rootLayout, 19);
    sViewsWithIds.put(R.id.rvPenColors, 20);
    sViewsWithIds.put(R.id.rvStickers, 21);
    sViewsWithIds.put(R.id.stickerView, 22);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityFunnyPaintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root plus 22 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  private ActivityFunnyPaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 19 must be a StkRelativeLayout and slots 6 to 9 ImageViews; any mismatch
    // throws ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (DrawingView) bindings[1]
        , new LayoutFunnyTitleBinding(bindingComponent, (View) bindings[2])
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (TextView) bindings[13]
        , (FrameLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (RelativeLayout) bindings[18]
        , (StkRelativeLayout) bindings[19]
        , (RecyclerView) bindings[20]
        , (RecyclerView) bindings[21]
        , (StickerView) bindings[22]
        );
    // mapBindings puts the root in slot 0 even though it has no entry in the id table.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variable is stored; the return value is true for any id and any value, including null.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  /**
   * There are no observed fields, and with a local field count of 0 nothing is registered that
   * would call this.
   */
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
