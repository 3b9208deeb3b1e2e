/*
 * Holds final references to a FrameLayout and three TextViews, assigned once in the constructor
 * from arguments the subclass passes in slot order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final TextView tvHome;
  @NonNull
  public final TextView tvRecord;
  @NonNull
  public final TextView tvWallpaper;

  public ActivityHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvHome, TextView tvRecord, TextView tvWallpaper) {
    // A local field count of 0 means ViewDataBinding registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvHome = tvHome;
    this.tvRecord = tvRecord;
    this.tvWallpaper = tvWallpaper;
  }
}
