/*
 * Abstract binding keeping three views of a watermark editing layout, an ImageView, a RecyclerView
 * and a TextView, in final fields set by its constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvWmItem;

  @NonNull
  public final TextView tvSaveWmBtn;

  /**
   * Calls the ViewDataBinding constructor first so the base state exists before the fields are
   * filled.
   */
  public ActivityEditWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvWmItem, TextView tvSaveWmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvWmItem = rvWmItem;
    this.tvSaveWmBtn = tvSaveWmBtn;
  }
}
