/*
 * Holds final references to four views of a layout, set once by the constructor from the views the
 * subclass maps.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChoosePictureBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final RecyclerView rvAlbum;
  @NonNull
  public final RecyclerView rvLittlePic;
  @NonNull
  public final TextView tvConfirm;

  public ActivityChoosePictureBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, RecyclerView rvAlbum, RecyclerView rvLittlePic, TextView tvConfirm) {
    // A local field count of 0 means ViewDataBinding tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvAlbum = rvAlbum;
    this.rvLittlePic = rvLittlePic;
    this.tvConfirm = tvConfirm;
  }
}
