/*
 * Abstract binding exposing two views of a picture slide layout, a LinearLayout and an ImageView,
 * as final fields set once in the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPicSlideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final ImageView pvPreview;

  /**
   * Arguments go to ViewDataBinding first, then to the two fields.
   */
  public FragmentPicSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPreview, ImageView pvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPreview = llPreview;
    this.pvPreview = pvPreview;
  }
}
