/*
 * Binds the video fragment's layout to typed view fields; it declares no variables or expressions.
 * The static table gives each of 21 view ids a slot from 1 to 21 in the array that mapBindings
 * fills. The two-argument constructor asks for 22 slots and passes the array to the three-argument
 * constructor, which casts each slot and hands the views to the superclass in parameter order. The
 * only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's own lock.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    /**
     * Null because the layout has no tracked included layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 1 to 21 each appear once,
     * so the slot count passed to mapBindings must stay one above the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.fl_watermark_dialog, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_camera_flash, 4);
        sViewsWithIds.put(R.id.iv_camera_scale, 5);
        sViewsWithIds.put(R.id.iv_camera_switch, 6);
        sViewsWithIds.put(R.id.iv_take_photo, 7);
        sViewsWithIds.put(R.id.ll_album, 8);
        sViewsWithIds.put(R.id.ll_bottom_tool, 9);
        sViewsWithIds.put(R.id.ll_filter, 10);
        sViewsWithIds.put(R.id.ll_location, 11);
        sViewsWithIds.put(R.id.ll_placeholder, 12);
        sViewsWithIds.put(R.id.ll_watermark, 13);
        sViewsWithIds.put(R.id.rl_back, 14);
        sViewsWithIds.put(R.id.rl_bg, 15);
        sViewsWithIds.put(R.id.rl_permission_request, 16);
        sViewsWithIds.put(R.id.subview, 17);
        sViewsWithIds.put(R.id.tv_photography_info, 18);
        sViewsWithIds.put(R.id.tv_req_permission, 19);
        sViewsWithIds.put(R.id.tv_setting_info, 20);
        sViewsWithIds.put(R.id.tv_time, 21);
    }

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 to 21. Slot 0 has no entry in the id table but is still read as a View
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange can always return
        // false. The casts must follow the superclass constructor's parameter order, so
        // bindings[1] becomes the CameraView and bindings[21] the last TextView.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.velnovex.xiangji.widget.SubViewDraggedViewGroup) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        // Happens before invalidateAll so the binding is attached to the root before the first
        // rebind is requested.
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind is never requested against a
        // half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 0x1 is the only bit this class
                // ever sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the flag update is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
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
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones once the superclass constructor returns, then replaced by 0x1 when the
     * constructor calls invalidateAll. After construction it is therefore only 0 or 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
