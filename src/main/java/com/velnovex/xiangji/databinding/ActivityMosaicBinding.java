/*
 * Abstract binding holding six views of a mosaic editing layout, a FrameLayout, four ImageViews
 * and a SeekBar, all kept in final public fields.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMosaicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout doodleContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComp;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final SeekBar seekbarPicSize;

  /**
   * Base state goes in first through ViewDataBinding; each view argument is then stored as passed,
   * with the annotations describing what callers can expect rather than enforcing it.
   */
  public ActivityMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout doodleContainer, ImageView ivBack, ImageView ivComp, ImageView ivRedo, ImageView ivUndo, SeekBar seekbarPicSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doodleContainer = doodleContainer;
    this.ivBack = ivBack;
    this.ivComp = ivComp;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.seekbarPicSize = seekbarPicSize;
  }
}
