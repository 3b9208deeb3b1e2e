/*
 * Holds final references to a TextView, an ImageView and a RelativeLayout, set once by the
 * constructor; passing the count 0 to ViewDataBinding means no observable fields are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomePreviewBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final ImageView ivPreview;
  @NonNull
  public final RelativeLayout statusBar;

  public ActivityHomePreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, ImageView ivPreview, RelativeLayout statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.statusBar = statusBar;
  }
}
