/*
 * Holds final references to nine views of a camera screen on top of ViewDataBinding. They are the
 * CameraView, a StkRelativeLayout container, two plain View indicators and five TextView controls,
 * each assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShootBindingBase extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final View fontIndicator;
  @NonNull
  public final TextView ivAlbum;
  @NonNull
  public final TextView ivShot;
  @NonNull
  public final TextView ivShotBack;
  @NonNull
  public final View transferIndicator;
  @NonNull
  public final TextView tvTextFont;
  @NonNull
  public final TextView tvTextTransfer;

  /**
   * Order matches the subclass's slots 1 to 9. The two indicators share the View type and the five
   * controls share TextView, so a swap within either group would compile and run but wire the
   * wrong view.
   */
  public ActivityShootBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, StkRelativeLayout container, View fontIndicator, TextView ivAlbum, TextView ivShot, TextView ivShotBack, View transferIndicator, TextView tvTextFont, TextView tvTextTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.container = container;
    this.fontIndicator = fontIndicator;
    this.ivAlbum = ivAlbum;
    this.ivShot = ivShot;
    this.ivShotBack = ivShotBack;
    this.transferIndicator = transferIndicator;
    this.tvTextFont = tvTextFont;
    this.tvTextTransfer = tvTextTransfer;
  }
}
