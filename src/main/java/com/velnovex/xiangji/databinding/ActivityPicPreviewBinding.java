/*
 * Holds direct, typed references to the thirteen views of the picture-preview layout, so a screen
 * can reach controls such as tvDel or the pager picPreviewVp through public final fields instead
 * of looking them up by id. A subclass finds the views in the inflated tree and passes them up
 * through the constructor. Each field is assigned exactly once there and cannot change afterwards.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.widget.NoScrollViewPager;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView backTv;

  @NonNull
  public final LinearLayout llBottomTools;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView numberTv;

  /**
   * Typed as the custom NoScrollViewPager, so callers can use that class's own methods on the
   * pager without a cast.
   */
  @NonNull
  public final NoScrollViewPager picPreviewVp;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final View view;

  /**
   * After _localFieldCount the view parameters run in alphabetical field order. A subclass must
   * pass each view in exactly this position, because swapping two neighbouring TextViews such as
   * tvEdit and tvSave would compile without error and silently attach the wrong buttons.
   */
  public ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backTv, LinearLayout llBottomTools, LinearLayout llPlaceholder,
      LinearLayout llToolbar, TextView numberTv, NoScrollViewPager picPreviewVp,
      RelativeLayout rlToolbar, TextView tvDel, TextView tvEdit, TextView tvSave, TextView tvShare,
      TextView tvWater, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTv = backTv;
    this.llBottomTools = llBottomTools;
    this.llPlaceholder = llPlaceholder;
    this.llToolbar = llToolbar;
    this.numberTv = numberTv;
    this.picPreviewVp = picPreviewVp;
    this.rlToolbar = rlToolbar;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvWater = tvWater;
    this.view = view;
  }
}
