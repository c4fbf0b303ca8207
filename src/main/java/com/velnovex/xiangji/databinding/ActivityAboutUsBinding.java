/*
 * Typed holder for the views of the about-us layout: the back icon, the login, logoff and version
 * rows, and the login status text, each set once by the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final TextView tvLoginStatus;

  /**
   * The subclass passes in views already found in the layout; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llLogin, LinearLayout llLogoff, LinearLayout llVersionInfo, TextView tvLoginStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llLogin = llLogin;
    this.llLogoff = llLogoff;
    this.llVersionInfo = llVersionInfo;
    this.tvLoginStatus = tvLoginStatus;
  }
}
