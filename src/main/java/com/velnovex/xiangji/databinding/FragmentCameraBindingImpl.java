/*
 * Concrete binding for the camera fragment layout. Its static table gives 26 view ids the slots 1
 * to 26, and mapBindings fills a 27-slot array from the inflated root. The constructor casts each
 * slot to its widget type, including an otaliastudios CameraView and the app's
 * SubViewDraggedViewGroup, before passing them to FragmentCameraBinding. Dirty tracking is the
 * one-flag cycle: set on invalidate, cleared on execute.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are registered in alphabetical order, and the cast list below relies on the same
        // numbering, so inserting an id means renumbering every later entry and cast.
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.fl_watermark_dialog, 2);
        sViewsWithIds.put(R.id.iv_album, 3);
        sViewsWithIds.put(R.id.iv_animate, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_camera_flash, 6);
        sViewsWithIds.put(R.id.iv_camera_scale, 7);
        sViewsWithIds.put(R.id.iv_camera_switch, 8);
        sViewsWithIds.put(R.id.iv_filter, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.iv_take_photo, 11);
        sViewsWithIds.put(R.id.iv_watermark, 12);
        sViewsWithIds.put(R.id.ll_album, 13);
        sViewsWithIds.put(R.id.ll_bottom_tool, 14);
        sViewsWithIds.put(R.id.ll_filter, 15);
        sViewsWithIds.put(R.id.ll_location, 16);
        sViewsWithIds.put(R.id.ll_placeholder, 17);
        sViewsWithIds.put(R.id.ll_watermark, 18);
        sViewsWithIds.put(R.id.rl_back, 19);
        sViewsWithIds.put(R.id.rl_bg, 20);
        sViewsWithIds.put(R.id.rl_permission_request, 21);
        sViewsWithIds.put(R.id.rl_top_tool, 22);
        sViewsWithIds.put(R.id.subview, 23);
        sViewsWithIds.put(R.id.tv_photography_info, 24);
        sViewsWithIds.put(R.id.tv_req_permission, 25);
        sViewsWithIds.put(R.id.tv_setting_info, 26);
    }

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 registered ids plus slot 0, matching the highest index read, bindings[26].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields. Slot 21, registered
        // as rl_permission_request, is cast to LinearLayout, so the view in the layout must be of
        // that type or the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.velnovex.xiangji.widget.SubViewDraggedViewGroup) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; after construction only the value 1 is ever set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered, so field
        // updates never request a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set as a starting value; invalidateAll in the constructor replaces it with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
