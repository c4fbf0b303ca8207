/*
 * Abstract binding that exposes an ImageView, an AMap MapView and a RecyclerView of a location
 * list layout as final fields assigned in the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvLocation;

  /**
   * Takes the views in field order and stores them unchanged after the base constructor runs.
   */
  public ActivityLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MapView mapView, RecyclerView rvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.rvLocation = rvLocation;
  }
}
