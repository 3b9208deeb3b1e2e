/*
 * Keeps final references to four views of one layout, a back TextView, a RecyclerView list, a
 * FrameLayout status bar and a confirm TextView, on top of the ViewDataBinding base.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivLanguageBack;
  @NonNull
  public final RecyclerView rvLanguages;
  @NonNull
  public final FrameLayout statusBar;
  @NonNull
  public final TextView tvLanguageConfirm;

  /**
   * Each view is stored exactly as passed and can never be reassigned. The first three arguments
   * go unchanged to ViewDataBinding.
   */
  public ActivityLanguageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivLanguageBack, RecyclerView rvLanguages, FrameLayout statusBar, TextView tvLanguageConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLanguageBack = ivLanguageBack;
    this.rvLanguages = rvLanguages;
    this.statusBar = statusBar;
    this.tvLanguageConfirm = tvLanguageConfirm;
  }
}
