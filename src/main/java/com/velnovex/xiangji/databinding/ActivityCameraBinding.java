/*
 * Abstract binding for a layout whose only referenced view is a BottomNavigationView; the
 * constructor forwards the binding arguments to ViewDataBinding and keeps the navigation view in a
 * final public field.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navView;

  public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navView = navView;
  }
}
