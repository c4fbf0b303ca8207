/*
 * Holds typed references to twenty-three views of a layout that combines a BounceScrollView, a
 * RecyclerView menu, a row of title and text views, and two checkbox payment rows each wrapped in
 * its own LinearLayout. A subclass supplies every view through the constructor, which first hands
 * the binding component, root and observed-field count to ViewDataBinding and then assigns each
 * final field exactly once. Screens then read and wire these views directly through the public
 * fields.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.widget.BounceScrollView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnPay;

  /**
   * cbAliPay and cbWxPay are separate AppCompatCheckBox views. Nothing here links them, so any
   * rule that only one can be checked has to be enforced by the code that uses these fields.
   */
  @NonNull
  public final AppCompatCheckBox cbAliPay;

  @NonNull
  public final AppCompatCheckBox cbWxPay;

  @NonNull
  public final ConstraintLayout clVipFeature;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Typed as the custom BounceScrollView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final BounceScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * After _localFieldCount the view parameters follow alphabetical field order. This matters most
   * for the ten TextView parameters from tv1 through tvTitle6: placing any of them out of order
   * compiles without error but binds text to the wrong view.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, AppCompatButton btnPay, AppCompatCheckBox cbAliPay,
      AppCompatCheckBox cbWxPay, ConstraintLayout clVipFeature, ConstraintLayout container,
      LinearLayout llAliPay, LinearLayout llPay, LinearLayout llWxPay, ConstraintLayout navigation,
      RecyclerView rvMenu, BounceScrollView scrollView, TextView tv1, TextView tv2, TextView tv3,
      TextView tvNoData, TextView tvTitle, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3,
      TextView tvTitle4, TextView tvTitle5, TextView tvTitle6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.cbAliPay = cbAliPay;
    this.cbWxPay = cbWxPay;
    this.clVipFeature = clVipFeature;
    this.container = container;
    this.llAliPay = llAliPay;
    this.llPay = llPay;
    this.llWxPay = llWxPay;
    this.navigation = navigation;
    this.rvMenu = rvMenu;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }
}
