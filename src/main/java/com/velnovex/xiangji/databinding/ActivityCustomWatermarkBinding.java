/*
 * Abstract binding holding four views of a custom watermark layout (an ImageView, a LinearLayout,
 * a RecyclerView and a TextView), each kept in a final field once the constructor runs.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCustomWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddCustomItem;

  @NonNull
  public final RecyclerView rvWmItem;

  @NonNull
  public final TextView tvSaveWmBtn;

  /**
   * Forwards the component, root and local field count to ViewDataBinding before assigning the
   * view fields.
   */
  public ActivityCustomWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llAddCustomItem, RecyclerView rvWmItem, TextView tvSaveWmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAddCustomItem = llAddCustomItem;
    this.rvWmItem = rvWmItem;
    this.tvSaveWmBtn = tvSaveWmBtn;
  }
}
