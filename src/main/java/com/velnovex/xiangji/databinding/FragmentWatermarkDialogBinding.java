/*
 * Abstract binding for the watermark dialog that holds final references to its close button,
 * sliding tab strip and view pager. A generated subclass passes these views into the constructor
 * once.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentWatermarkDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager vpSearch;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views must arrive in this parameter
   * order.
   */
  public FragmentWatermarkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SlidingTabLayout slidingTabLayout, ViewPager vpSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.slidingTabLayout = slidingTabLayout;
    this.vpSearch = vpSearch;
  }
}
