/*
 * Holds final references to six views of one screen: five TextView controls and one ImageView.
 * They are assigned once by the constructor, and the first three arguments pass unchanged to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProofreadBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView ivProofreadBack;
  @NonNull
  public final TextView ivProofreadCopy;
  @NonNull
  public final ImageView ivProofreadPic;
  @NonNull
  public final TextView ivProofreadReShoot;
  @NonNull
  public final TextView ivProofreadTransfer;
  @NonNull
  public final TextView tvProofreadContent;

  /**
   * Parameter order matches slots 1 to 6 of the subclass. Because five parameters are TextViews,
   * swapping two of them compiles and runs but wires the wrong view.
   */
  public ActivityProofreadBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivProofreadBack, TextView ivProofreadCopy, ImageView ivProofreadPic, TextView ivProofreadReShoot, TextView ivProofreadTransfer, TextView tvProofreadContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProofreadBack = ivProofreadBack;
    this.ivProofreadCopy = ivProofreadCopy;
    this.ivProofreadPic = ivProofreadPic;
    this.ivProofreadReShoot = ivProofreadReShoot;
    this.ivProofreadTransfer = ivProofreadTransfer;
    this.tvProofreadContent = tvProofreadContent;
  }
}
