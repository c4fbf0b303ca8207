/*
 * Builds the picture-preview binding in three steps: a static table gives each view id a slot
 * number, mapBindings fills an array with the views it finds under the root, and the array
 * constructor casts each slot into its field. The layout declares no variables or expressions, so
 * the dirty flag only records whether a rebind is pending. executeBindings writes nothing to any
 * view.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.widget.NoScrollViewPager;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, so ids start at slot 1. The 13 ids plus the root give the
    // 14 entries requested from mapBindings below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.picPreviewVp, 1);
    sViewsWithIds.put(R.id.ll_toolbar, 2);
    sViewsWithIds.put(R.id.ll_placeholder, 3);
    sViewsWithIds.put(R.id.rl_toolbar, 4);
    sViewsWithIds.put(R.id.backTv, 5);
    sViewsWithIds.put(R.id.numberTv, 6);
    sViewsWithIds.put(R.id.tv_save, 7);
    sViewsWithIds.put(R.id.ll_bottom_tools, 8);
    sViewsWithIds.put(R.id.tv_edit, 9);
    sViewsWithIds.put(R.id.tv_water, 10);
    sViewsWithIds.put(R.id.tv_share, 11);
    sViewsWithIds.put(R.id.view, 12);
    sViewsWithIds.put(R.id.tv_del, 13);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivityPicPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, R.id.backTv is registered as slot 5, so mapBindings stores that view in
    // bindings[5], and the next constructor casts it to TextView and passes it on as backTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. Each cast must match the
    // view's type in the layout, or a ClassCastException is thrown here. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[6]
        , (NoScrollViewPager) bindings[1]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (View) bindings[12]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This tags the root with the binding so the binding can be recovered from the root view
    // later. invalidateAll runs last, so every field is already set before a rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit is the only dirty state this layout has. Any non-zero value keeps
        // hasPendingBindings true until executeBindings clears it. The lock keeps the flag
        // consistent with those two methods when they run on other threads.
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
    // Returns true for every variable id without storing anything, because the layout declares no
    // variables to hold.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
