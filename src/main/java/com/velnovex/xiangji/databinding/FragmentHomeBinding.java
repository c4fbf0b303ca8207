/*
 * Abstract binding for the home fragment layout with five referenced views, an ImageView, three
 * LinearLayouts and a RecyclerView, each exposed as a final public field.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llAddWatermark;

  @NonNull
  public final LinearLayout llPicEdit;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RecyclerView rvWatermark;

  /**
   * Subclasses pass the inflated views in field order; the base constructor runs first, then the
   * five assignments.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, LinearLayout llAddWatermark, LinearLayout llPicEdit, LinearLayout llPlaceholder, RecyclerView rvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.llAddWatermark = llAddWatermark;
    this.llPicEdit = llPicEdit;
    this.llPlaceholder = llPlaceholder;
    this.rvWatermark = rvWatermark;
  }
}
