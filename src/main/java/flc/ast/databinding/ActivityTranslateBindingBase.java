/*
 * Holds final references to nine views of a translation screen, so callers reach them as fields
 * instead of searching the view tree. A subclass finds the views and passes them to the
 * constructor. The constructor hands the binding basics to ViewDataBinding first and then stores
 * each view exactly once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Abstract, so only a subclass that has already located the views can build it; every field is
 * fixed once construction ends.
 */
public abstract class ActivityTranslateBindingBase extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final LinearLayout copyContainer;
  @NonNull
  public final TextView ivCopied;
  @NonNull
  public final TextView ivLanguageSelector;
  @NonNull
  public final TextView ivTranslateBack;
  @NonNull
  public final TextView tvCopy;
  @NonNull
  public final TextView tvLanguage;
  @NonNull
  public final TextView tvTranslateContent;
  @NonNull
  public final TextView tvTranslateResult;

  public ActivityTranslateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, LinearLayout copyContainer, TextView ivCopied, TextView ivLanguageSelector, TextView ivTranslateBack, TextView tvCopy, TextView tvLanguage, TextView tvTranslateContent, TextView tvTranslateResult) {
    // Java requires the parent to be set up before any field is assigned; the view references are
    // stored only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.copyContainer = copyContainer;
    this.ivCopied = ivCopied;
    this.ivLanguageSelector = ivLanguageSelector;
    this.ivTranslateBack = ivTranslateBack;
    this.tvCopy = tvCopy;
    this.tvLanguage = tvLanguage;
    this.tvTranslateContent = tvTranslateContent;
    this.tvTranslateResult = tvTranslateResult;
  }
}
