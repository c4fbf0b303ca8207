/*
 * Abstract binding that exposes five views of a crop layout as final fields: three ImageViews, a
 * RelativeLayout and a ShapeView from the app's widget package.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.velnovex.xiangji.widget.ShapeView;

public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComp;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final ShapeView viewCut;

  public ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivBack, ImageView ivComp, RelativeLayout rlImg, ShapeView viewCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivComp = ivComp;
    this.rlImg = rlImg;
    this.viewCut = viewCut;
  }
}
