/*
 * Builds the video-play binding in three steps: a static table maps seven view ids to slots,
 * mapBindings fills an array with the views found under the root, and the array constructor casts
 * each slot into its parent field. With no variables or expressions in the layout, the dirty flag
 * only tracks whether a rebind is pending. executeBindings clears it without updating any view.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root LinearLayout, so the seven ids take slots 1 to 7. That gives the array
    // size of 8 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.gsy_video, 3);
    sViewsWithIds.put(R.id.iv_music, 4);
    sViewsWithIds.put(R.id.ll_menu, 5);
    sViewsWithIds.put(R.id.iv_delete, 6);
    sViewsWithIds.put(R.id.iv_share, 7);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, R.id.gsy_video is slot 3, so the player view is stored in bindings[3] and then
    // cast to StandardGSYVideoPlayer as gsyVideo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order rather than slot order. Slots 6 and 7 are
    // cast to TextView for ivDelete and ivShare, and any mismatch with the layout's view types
    // throws a ClassCastException here.
    super(bindingComponent, root, 0
        , (StandardGSYVideoPlayer) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This tags the root with this binding so it can be retrieved from the root view.
    // invalidateAll runs last, so every field is set before a rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and stores nothing, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flag to 0 is the entire binding pass here. Afterwards hasPendingBindings
    // returns false until invalidateAll sets the bit again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
