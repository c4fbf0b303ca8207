/*
 * Binds the watermark editor layout, whose root holds two included sub-layouts, text and brush,
 * alongside the editor's own views. The first constructor maps the root into 17 slots, placing the
 * includes in slots 1 and 2 and finding the remaining views by id. The second constructor casts
 * those slots into ActivityWatermarkEditBinding's fields. Both included bindings are watched as
 * local fields 0 and 1, so a change in either sets its own bit in mDirtyFlags, while invalidateAll
 * uses a third bit. Lifecycle, invalidation, pending checks and rebinds are all forwarded to both
 * includes to keep them in step with this parent.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;

public class ActivityWatermarkEditBindingImpl extends ActivityWatermarkEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots cover root slot 0, the two includes and ids 3 through 16. setIncludes
        // states that the view in slot 0 contains include_text bound into slot 1 and include_brush
        // into slot 2; the three arrays run in parallel, so their order must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_text", "include_brush"},
            new int[] {1, 2},
            new int[] {R.layout.include_text,
                R.layout.include_brush});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.rl_img, 5);
        sViewsWithIds.put(R.id.photoEditorView, 6);
        sViewsWithIds.put(R.id.iv_undo, 7);
        sViewsWithIds.put(R.id.iv_redo, 8);
        sViewsWithIds.put(R.id.rg_tools, 9);
        sViewsWithIds.put(R.id.rb_text, 10);
        sViewsWithIds.put(R.id.rb_brush, 11);
        sViewsWithIds.put(R.id.rb_filter, 12);
        sViewsWithIds.put(R.id.rb_mosaic, 13);
        sViewsWithIds.put(R.id.rb_shape, 14);
        sViewsWithIds.put(R.id.rb_crop, 15);
        sViewsWithIds.put(R.id.rv_filter, 16);
    }
    /**
     * Root LinearLayout from slot 0, held here because the base class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWatermarkEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityWatermarkEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per included binding, matching the ids 0 and 1 switched
        // on in onFieldChange.
        super(bindingComponent, root, 2
            , (com.velnovex.xiangji.databinding.IncludeBrushBinding) bindings[2]
            , (com.velnovex.xiangji.databinding.IncludeTextBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // Registers each include as contained by this binding, so its rebind requests go through
        // this parent.
        setContainedBinding(this.includeBrush);
        setContainedBinding(this.includeText);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, kept apart from 0x1 and 0x2, which record
                // changes in includeText and includeBrush.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the includes as well makes the next rebind refresh them, not only this
        // binding.
        includeText.invalidateAll();
        includeBrush.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are zero.
        if (includeText.hasPendingBindings()) {
            return true;
        }
        if (includeBrush.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both includes observe through the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        includeText.setLifecycleOwner(lifecycleOwner);
        includeBrush.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order: 0 is includeText and 1 is includeBrush; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeText((com.velnovex.xiangji.databinding.IncludeTextBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBrush((com.velnovex.xiangji.databinding.IncludeBrushBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeText(com.velnovex.xiangji.databinding.IncludeTextBinding IncludeText, int fieldId) {
        // Only fieldId 0 marks this binding dirty; for example, flags of 0x0 become 0x1, and a
        // later brush change makes them 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeBrush(com.velnovex.xiangji.databinding.IncludeBrushBinding IncludeBrush, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the includes run, so a change reported during their rebind sets
        // a fresh bit instead of being wiped.
        executeBindingsOn(includeText);
        executeBindingsOn(includeBrush);
    }
    /**
     * Starts as all ones so the binding stays pending until the constructor's invalidateAll
     * replaces the value with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
