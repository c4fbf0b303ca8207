/*
 * Typed holder for the views of the album layout: the toolbar's back icon, back text, title and
 * right text, the list, a placeholder area, and a bottom tool bar with delete and share rows, each
 * set once in the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llBottomTool;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvToolbarBack;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * ActivityAlbumBindingImpl passes in the views in this order, with a local field count of 0, so
   * the parameter order must match its casts of bindings[1] to bindings[9].
   */
  public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolbarBack, LinearLayout llBottomTool, LinearLayout llDel, LinearLayout llShare, RelativeLayout rlPlaceholder, RecyclerView rvAlbum, TextView tvToolbarBack, TextView tvToolbarRight, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarBack = ivToolbarBack;
    this.llBottomTool = llBottomTool;
    this.llDel = llDel;
    this.llShare = llShare;
    this.rlPlaceholder = rlPlaceholder;
    this.rvAlbum = rvAlbum;
    this.tvToolbarBack = tvToolbarBack;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }
}
