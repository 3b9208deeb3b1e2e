/*
 * Holds final references to a text view and a RecyclerView, which a subclass passes in after
 * finding them in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecordBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;
  @NonNull
  public final RecyclerView rvRecord;

  public FragmentRecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView rvRecord) {
    // The parent is initialised before the two fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvRecord = rvRecord;
  }
}
