package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * The base of the app's screens.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends BaseNoModelActivity<B> {
}
