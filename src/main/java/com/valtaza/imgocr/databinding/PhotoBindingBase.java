/*
 * Holds the photo screen's zoomable PhotoView and title bar as final, non-null fields, assigned
 * once in the constructor after ViewDataBinding receives the binding component, root and local
 * field count.
 */
package com.valtaza.imgocr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;

public abstract class PhotoBindingBase extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;
  @NonNull
  public final TitleBar titleBar;
  public PhotoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, PhotoView photoView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.titleBar = titleBar;
  }
}
