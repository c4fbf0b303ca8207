/*
 * Abstract binding for a camera fragment layout that exposes twenty-one views as final public
 * fields, ranging from an otaliastudios CameraView and the app's SubViewDraggedViewGroup to
 * LinearLayouts, RelativeLayouts, ImageViews and TextViews. A subclass passes the views into the
 * constructor, which calls ViewDataBinding first and then stores each one.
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

import com.otaliastudios.cameraview.CameraView;
import com.velnovex.xiangji.widget.SubViewDraggedViewGroup;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout flWatermarkDialog;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraFlash;

  @NonNull
  public final ImageView ivCameraScale;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llBottomTool;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Typed as a LinearLayout, unlike rlBack and rlBg, which are RelativeLayouts; callers get
   * LinearLayout behaviour and layout params from it.
   */
  @NonNull
  public final LinearLayout rlPermissionRequest;

  @NonNull
  public final SubViewDraggedViewGroup subview;

  @NonNull
  public final TextView tvPhotographyInfo;

  @NonNull
  public final TextView tvReqPermission;

  @NonNull
  public final TextView tvSettingInfo;

  /**
   * tvTime is the last field and the last parameter; both fields and parameters run alphabetically
   * from cameraView.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Twenty-one positional view arguments in field order. Many share a type, such as the seven
   * LinearLayouts when rlPermissionRequest is counted, so a swapped pair still compiles but binds
   * the wrong views.
   */
  public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, FrameLayout flWatermarkDialog, ImageView ivBack, ImageView ivCameraFlash, ImageView ivCameraScale, ImageView ivCameraSwitch, ImageView ivTakePhoto, LinearLayout llAlbum, LinearLayout llBottomTool, LinearLayout llFilter, LinearLayout llLocation, LinearLayout llPlaceholder, LinearLayout llWatermark, RelativeLayout rlBack, RelativeLayout rlBg, LinearLayout rlPermissionRequest, SubViewDraggedViewGroup subview, TextView tvPhotographyInfo, TextView tvReqPermission, TextView tvSettingInfo, TextView tvTime) {
    // Base ViewDataBinding state is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.flWatermarkDialog = flWatermarkDialog;
    this.ivBack = ivBack;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraScale = ivCameraScale;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivTakePhoto = ivTakePhoto;
    this.llAlbum = llAlbum;
    this.llBottomTool = llBottomTool;
    this.llFilter = llFilter;
    this.llLocation = llLocation;
    this.llPlaceholder = llPlaceholder;
    this.llWatermark = llWatermark;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.rlPermissionRequest = rlPermissionRequest;
    this.subview = subview;
    this.tvPhotographyInfo = tvPhotographyInfo;
    this.tvReqPermission = tvReqPermission;
    this.tvSettingInfo = tvSettingInfo;
    this.tvTime = tvTime;
  }
}
