/*
 * Holds final references to a container, a TabLayout and a ViewPager, which a subclass passes in
 * after it has located them.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Abstract; the three fields are assigned once, in the constructor.
 */
public abstract class FragmentWallPaperBindingBase extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout rlContainer;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  public FragmentWallPaperBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout rlContainer, TabLayout tabLayout, ViewPager viewPager) {
    // ViewDataBinding is initialised before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContainer = rlContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
