/*
 * Holds final references to five views of a shot-result screen: a StkRelativeLayout container, a
 * CropScanImgView, two TextView controls and an ImageView. They are assigned once by the
 * constructor, and the first three arguments pass unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CropScanImgView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShootResultBindingBase extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final CropScanImgView cropView;
  @NonNull
  public final TextView ivShotResultBack;
  @NonNull
  public final TextView ivShotResultConfirm;
  @NonNull
  public final ImageView ivShotResultImg;

  /**
   * Parameter order matches the subclass's slots 1 to 5. The two TextViews could be swapped
   * without any cast failing, which would wire the wrong view.
   */
  public ActivityShootResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, CropScanImgView cropView, TextView ivShotResultBack, TextView ivShotResultConfirm, ImageView ivShotResultImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cropView = cropView;
    this.ivShotResultBack = ivShotResultBack;
    this.ivShotResultConfirm = ivShotResultConfirm;
    this.ivShotResultImg = ivShotResultImg;
  }
}
