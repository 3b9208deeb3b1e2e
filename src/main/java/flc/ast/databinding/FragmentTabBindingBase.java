/*
 * Holds a final reference to one RecyclerView, which a subclass supplies once it has found it in
 * the layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTabBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWallpaper;

  public FragmentTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWallpaper) {
    // The parent is set up before the list is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWallpaper = rvWallpaper;
  }
}
