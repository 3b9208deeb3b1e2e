/*
 * Abstract data-binding base that holds the OCR result layout's container and its four text views
 * as final fields. The constructor passes the binding component, the root view and the local field
 * count to ViewDataBinding, then stores the views it is given. Callers reach each view directly by
 * its field.
 */
package com.valtaza.imgocr.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the OCR result layout's views, which the generated subclass supplies from the inflated
 * tree.
 */
public abstract class OcrResultBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContainer;
  @NonNull
  public final TextView tvCopy;
  @NonNull
  public final TextView tvRet;
  @NonNull
  public final TextView tvTranslate;
  @NonNull
  public final TextView tvUnfold;

  public OcrResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContainer, TextView tvCopy, TextView tvRet, TextView tvTranslate,
      TextView tvUnfold) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored as given; @NonNull tells callers that they can use each field without a
    // null check.
    this.rlContainer = rlContainer;
    this.tvCopy = tvCopy;
    this.tvRet = tvRet;
    this.tvTranslate = tvTranslate;
    this.tvUnfold = tvUnfold;
  }
}
