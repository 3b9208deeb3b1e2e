/*
 * Holds a final reference to one ImageView, which a subclass passes in once it is found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStickerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivSticker;

  public ItemStickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSticker) {
    // ViewDataBinding is initialised before the field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSticker = ivSticker;
  }
}
