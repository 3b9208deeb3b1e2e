/*
 * Holds the mosaic image view found by the generated binding, so users of the binding can reach it
 * by field instead of by findViewById.
 */
package com.valtaza.imgedit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of item_ie_mosaic_img: the mosaic image.
 */
public abstract class ItemIeMosaicImgBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  public ItemIeMosaicImgBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }
}
