/*
 * Abstract binding giving access to six views of a login layout: a LinearLayout, three TextViews,
 * a CheckBox and an ImageView. The constructor hands the binding arguments to ViewDataBinding and
 * assigns each view to its final field.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final TextView btnPrivacy2;

  @NonNull
  public final TextView btnPrivacy4;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrivacy1;

  /**
   * Parameters run in alphabetical order by field name, which differs from the slot numbers
   * ActivityLoginBindingImpl uses to look the views up.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLogin, TextView btnPrivacy2, TextView btnPrivacy4, CheckBox cbAgree, ImageView ivBack, TextView tvPrivacy1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnPrivacy2 = btnPrivacy2;
    this.btnPrivacy4 = btnPrivacy4;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.tvPrivacy1 = tvPrivacy1;
  }
}
