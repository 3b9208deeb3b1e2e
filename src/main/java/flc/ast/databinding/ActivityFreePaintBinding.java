/*
 * Binds the views of a layout that holds a DrawingView and a StickerView to typed fields.
 * Construction runs in a fixed order: mapBindings fills a 24-slot array from the id table, the
 * super call casts slots 1 to 22 and wraps slot 23 as an included top-bar binding, the root's tag
 * is cleared and replaced by this binding, and invalidateAll schedules a rebind. That rebind only
 * zeroes mDirtyFlags, as the layout has no variables.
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

public class ActivityFreePaintBinding extends ActivityFreePaintBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The table lists 23 ids in name order at slots 1 to 23; slot 0 stays for the root, which has
    // no entry.
    sViewsWithIds.put(R.id.backgroundColorCover, 1);
    sViewsWithIds.put(R.id.backgroundColorPanel, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.drawingBackground, 4);
    sViewsWithIds.put(R.id.drawingView, 5);
    sViewsWithIds.put(R.id.ivAhead, 6);
    sViewsWithIds.put(R.id.ivBack, 7);
    sViewsWithIds.put(R.id.ivBackgroundColor, 8);
    sViewsWithIds.put(R.id.ivEraser, 9);
    sViewsWithIds.put(R.id.ivPaintBackGround, 10);
    sViewsWithIds.put(R.id.ivPenColor, 11);
    sViewsWithIds.put(R.id.ivSticker, 12);
    sViewsWithIds.put(R.id.paintArea, 13);
    sViewsWithIds.put(R.id.penColorCover, 14);
    sViewsWithIds.put(R.id.penColorPanel, 15);
    sViewsWithIds.put(R.id.rlBackground, 16);
    sViewsWithIds.put(R.id.rlPen, 17);
    sViewsWithIds.put(R.id.rvBackgroundColor, 18);
    sViewsWithIds.put(R.id.rvPenColor, 19);
    sViewsWithIds.put(R.id.rvSticker, 20);
    sViewsWithIds.put(R.id.stickerPanel, 21);
    sViewsWithIds.put(R.id.stickerView, 22);
    sViewsWithIds.put(R.id.topBar, 23);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityFreePaintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the root plus 23 ids; the array length must cover slot 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }
  private ActivityFreePaintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type declared for that id in the layout, for example slot 5
    // must be a DrawingView and slot 22 a StickerView, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (FrameLayout) bindings[2]
        , (StkRelativeLayout) bindings[3]
        , (View) bindings[4]
        , (DrawingView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        , (FrameLayout) bindings[13]
        , (View) bindings[14]
        , (FrameLayout) bindings[15]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[17]
        , (RecyclerView) bindings[18]
        , (RecyclerView) bindings[19]
        , (RecyclerView) bindings[20]
        , (FrameLayout) bindings[21]
        , (StickerView) bindings[22]
        , new LayoutPaintTopBarBinding(bindingComponent, (View) bindings[23])
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind; it runs after setRootTag so the binding is
    // complete before any rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only flag bit used: a single bit marks everything, since the layout has no
          // variables.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the all-ones starting value, counts as pending.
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
