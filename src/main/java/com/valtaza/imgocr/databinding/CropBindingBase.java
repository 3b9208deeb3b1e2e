/*
 * Keeps the crop screen's title bar, image view, crop view, confirm button and container as final,
 * non-null fields assigned once in the constructor.
 */
package com.valtaza.imgocr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

import stark.common.basic.view.CropScanImgView;

public abstract class CropBindingBase extends ViewDataBinding {
  @NonNull
  public final CropScanImgView cropView;
  @NonNull
  public final ImageView ivConfirm;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  public final RelativeLayout rlContainer;
  @NonNull
  public final TitleBar titleBar;
  public CropBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CropScanImgView cropView, ImageView ivConfirm, ImageView ivImg, RelativeLayout rlContainer,
      TitleBar titleBar) {
    // Java requires the ViewDataBinding constructor to run first; the view fields are assigned
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.ivConfirm = ivConfirm;
    this.ivImg = ivImg;
    this.rlContainer = rlContainer;
    this.titleBar = titleBar;
  }
}
