/*
 * Holds a final reference to one ImageView, which a subclass passes in after finding it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLittlePicBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivLittlePic;

  public ItemLittlePicBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLittlePic) {
    // ViewDataBinding is initialised before the field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLittlePic = ivLittlePic;
  }
}
