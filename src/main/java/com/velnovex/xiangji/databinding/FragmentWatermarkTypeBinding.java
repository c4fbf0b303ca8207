/*
 * Abstract binding whose only view is one RecyclerView, assigned once by the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWatermarkTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWatermark;

  /**
   * The first three arguments go to ViewDataBinding unchanged.
   */
  public FragmentWatermarkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWatermark = rvWatermark;
  }
}
