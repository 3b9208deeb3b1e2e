/*
 * Holds final references to two text views and a SeekBar of a title bar, which a subclass supplies
 * once they are found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFunnyTitleBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivTitleBack;
  @NonNull
  public final TextView ivTopSave;
  @NonNull
  public final SeekBar seekBarSize;

  public LayoutFunnyTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivTitleBack, TextView ivTopSave, SeekBar seekBarSize) {
    // The parent is set up before the three fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.ivTopSave = ivTopSave;
    this.seekBarSize = seekBarSize;
  }
}
