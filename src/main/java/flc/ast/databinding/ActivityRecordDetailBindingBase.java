/*
 * Holds final references to a back TextView and a photo ImageView, set once by the constructor.
 * The remaining arguments pass straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecordDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final ImageView ivRecordPhoto;

  public ActivityRecordDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, ImageView ivRecordPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRecordPhoto = ivRecordPhoto;
  }
}
