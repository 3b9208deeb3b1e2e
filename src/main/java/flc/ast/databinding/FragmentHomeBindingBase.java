/*
 * Holds final references to the home screen's list view and its five text views. The subclass
 * passes them in once they are found, and the constructor stores each one.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; every field is set exactly once in the constructor.
 */
public abstract class FragmentHomeBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTemplate;
  @NonNull
  public final TextView tvFreePaint;
  @NonNull
  public final TextView tvFunnyPaint;
  @NonNull
  public final TextView tvMyLike;
  @NonNull
  public final TextView tvOrdinaryPaint;
  @NonNull
  public final TextView tvShoot;

  public FragmentHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTemplate, TextView tvFreePaint, TextView tvFunnyPaint, TextView tvMyLike, TextView tvOrdinaryPaint, TextView tvShoot) {
    // Parent setup comes before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTemplate = rvTemplate;
    this.tvFreePaint = tvFreePaint;
    this.tvFunnyPaint = tvFunnyPaint;
    this.tvMyLike = tvMyLike;
    this.tvOrdinaryPaint = tvOrdinaryPaint;
    this.tvShoot = tvShoot;
  }
}
