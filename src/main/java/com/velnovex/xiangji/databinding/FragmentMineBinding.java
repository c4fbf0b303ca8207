/*
 * Abstract binding for the mine fragment layout, exposing eleven views as final fields: two
 * ImageViews, seven LinearLayouts and two TextViews. A generated subclass finds the views and
 * passes them in, and this class stores them after ViewDataBinding's own constructor has run.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llConnectUs;

  @NonNull
  public final LinearLayout llMemberCenter;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llWorks;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * Eleven view parameters in alphabetical field order. Positional mix-ups are not caught by the
   * compiler when neighbouring parameters share a type, such as the seven LinearLayouts.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivVipStatus, LinearLayout llAboutUs, LinearLayout llConnectUs, LinearLayout llMemberCenter, LinearLayout llPlaceholder, LinearLayout llPrivacy, LinearLayout llUserAgreement, LinearLayout llWorks, TextView tvUsername, TextView tvVipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVipStatus = ivVipStatus;
    this.llAboutUs = llAboutUs;
    this.llConnectUs = llConnectUs;
    this.llMemberCenter = llMemberCenter;
    this.llPlaceholder = llPlaceholder;
    this.llPrivacy = llPrivacy;
    this.llUserAgreement = llUserAgreement;
    this.llWorks = llWorks;
    this.tvUsername = tvUsername;
    this.tvVipInfo = tvVipInfo;
  }
}
