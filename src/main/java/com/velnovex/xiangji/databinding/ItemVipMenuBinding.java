/*
 * Abstract binding for a VIP menu list item with final references to its container, a badge image
 * and three text views. The static inflate method builds a concrete binding from the item_vip_menu
 * layout.
 */
package com.velnovex.xiangji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.velnovex.xiangji.R;

public abstract class ItemVipMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views must be given in parameter order: container, ivNew, tvPrice, tvPrice1 and then
   * tvTitle.
   */
  public ItemVipMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivNew, TextView tvPrice, TextView tvPrice1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivNew = ivNew;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates R.layout.item_vip_menu with the default binding component from DataBindingUtil. root
   * and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only supplies
   * layout params. The generic cast assumes the layout yields an ItemVipMenuBinding.
   */
  @NonNull
  public static ItemVipMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVipMenuBinding>inflateInternal(inflater, R.layout.item_vip_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
