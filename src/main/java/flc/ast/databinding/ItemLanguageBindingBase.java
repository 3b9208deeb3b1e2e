/*
 * Holds final references to an ImageView and a text view of one list row, which a subclass
 * supplies once they are found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelector;
  @NonNull
  public final TextView tvLanguageName;

  public ItemLanguageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelector, TextView tvLanguageName) {
    // The parent is set up before the two fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelector = ivSelector;
    this.tvLanguageName = tvLanguageName;
  }
}
