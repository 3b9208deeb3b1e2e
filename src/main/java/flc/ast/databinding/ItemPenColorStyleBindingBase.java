/*
 * Holds final references to a CardView and an ImageView, which a subclass supplies once they are
 * found in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPenColorStyleBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cvPenColor;
  @NonNull
  public final ImageView ivColorSelected;

  public ItemPenColorStyleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvPenColor, ImageView ivColorSelected) {
    // The parent is set up before the two view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPenColor = cvPenColor;
    this.ivColorSelected = ivColorSelected;
  }
}
