/*
 * Holds typed references to the seven views of the video-play layout: a StandardGSYVideoPlayer
 * from the GSYVideoPlayer library plus toolbar and menu controls. A subclass passes the views up
 * through the constructor, which assigns each final field once. Note that ivDelete and ivShare are
 * TextViews, not ImageViews, so callers must treat them as text views.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer gsyVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * After _localFieldCount the view parameters run in alphabetical field order. A subclass must
   * match this order exactly, or same-typed views such as ivBack and ivMusic end up swapped.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StandardGSYVideoPlayer gsyVideo, ImageView ivBack, TextView ivDelete, ImageView ivMusic,
      TextView ivShare, LinearLayout llMenu, RelativeLayout rlToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVideo = gsyVideo;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivMusic = ivMusic;
    this.ivShare = ivShare;
    this.llMenu = llMenu;
    this.rlToolbar = rlToolbar;
  }
}
