/*
 * Holds final references to ten views of one screen on top of ViewDataBinding. They are a
 * StkRelativeLayout container, three TextView controls, three LinearLayout sections, a
 * RecyclerView list and three more TextView controls. Each is assigned once by the constructor and
 * cannot be replaced afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyLikeBindingBase extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final TextView ivBack;
  @NonNull
  public final TextView ivLikeDelete;
  @NonNull
  public final LinearLayout llEdit;
  @NonNull
  public final LinearLayout llEmpty;
  @NonNull
  public final LinearLayout llNormal;
  @NonNull
  public final RecyclerView rvLike;
  @NonNull
  public final TextView tvLikeCancel;
  @NonNull
  public final TextView tvLikeManage;
  @NonNull
  public final TextView tvLikeSelectAll;

  /**
   * Parameters follow the subclass's slots 1 to 10. Six of them are TextViews and three are
   * LinearLayouts, so swapping two of the same type would compile and run but store a view in the
   * wrong field.
   */
  public ActivityMyLikeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, TextView ivBack, TextView ivLikeDelete, LinearLayout llEdit, LinearLayout llEmpty, LinearLayout llNormal, RecyclerView rvLike, TextView tvLikeCancel, TextView tvLikeManage, TextView tvLikeSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivLikeDelete = ivLikeDelete;
    this.llEdit = llEdit;
    this.llEmpty = llEmpty;
    this.llNormal = llNormal;
    this.rvLike = rvLike;
    this.tvLikeCancel = tvLikeCancel;
    this.tvLikeManage = tvLikeManage;
    this.tvLikeSelectAll = tvLikeSelectAll;
  }
}
