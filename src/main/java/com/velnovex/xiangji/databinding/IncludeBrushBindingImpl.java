/*
 * Binds a brush panel layout to typed fields; it has no variables or expressions. Three ids map to
 * slots 1 to 3. mapBindings fills a 4-slot array, and the container at slot 0 becomes llBrush.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, and every access
 * takes the object's lock.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;

public class IncludeBrushBindingImpl extends IncludeBrushBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container is not listed here and takes slot 0, which is why four slots are requested
        // below.
        sViewsWithIds.put(R.id.rg_brush, 1);
        sViewsWithIds.put(R.id.rv_brushColor, 2);
        sViewsWithIds.put(R.id.sb_paint_trans, 3);
    }

    public IncludeBrushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IncludeBrushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes no fields. The slot order here happens to match the superclass parameter order:
        // 0 is llBrush and 3 is sbPaintTrans.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            );
        // Clears the tag on the slot-0 view, which is the same object as llBrush. It runs before
        // setRootTag.
        this.llBrush.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit, and any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // With nothing to evaluate, a rebind just clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll, so after construction only 0 or 0x1
     * occurs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
