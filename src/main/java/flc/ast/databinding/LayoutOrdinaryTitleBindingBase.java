/*
 * Holds final references to two text views and a SeekBar, which a subclass passes in once they are
 * found.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrdinaryTitleBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivTopBack;
  @NonNull
  public final TextView ivTopSave;
  @NonNull
  public final SeekBar sbSize;

  public LayoutOrdinaryTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivTopBack, TextView ivTopSave, SeekBar sbSize) {
    // ViewDataBinding is initialised before the three fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBack = ivTopBack;
    this.ivTopSave = ivTopSave;
    this.sbSize = sbSize;
  }
}
