/*
 * Typed holder for the views of the add-watermark layout: the picture area, the draggable
 * watermark group, the watermark dialog container, the add row, and the back and save controls,
 * each set once in the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.velnovex.xiangji.widget.SubViewDraggedViewGroup;

public abstract class ActivityAddWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWatermarkDialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAddWatermark;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final SubViewDraggedViewGroup subview;

  @NonNull
  public final TextView tvSave;

  /**
   * ActivityAddWatermarkBindingImpl calls this with the views it found by id, in this parameter
   * order, and with a local field count of 0.
   */
  public ActivityAddWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWatermarkDialog, ImageView ivBack, ImageView ivPic, LinearLayout llAddWatermark, RelativeLayout rlPic, SubViewDraggedViewGroup subview, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWatermarkDialog = flWatermarkDialog;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llAddWatermark = llAddWatermark;
    this.rlPic = rlPic;
    this.subview = subview;
    this.tvSave = tvSave;
  }
}
