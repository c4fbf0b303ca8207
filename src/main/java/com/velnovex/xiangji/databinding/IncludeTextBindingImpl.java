/*
 * Binds a text panel layout to typed fields; it has no variables or expressions. Five ids fill
 * slots 1 to 5 and the unlisted container takes slot 0 of a 6-slot array. The constructor reorders
 * the slots to fit the superclass signature. mDirtyFlags, guarded by the object's lock, is the
 * only state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.R;

public class IncludeTextBindingImpl extends IncludeTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is reserved for the container, which has no entry
        // in this table.
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.iv_compTextInput, 2);
        sViewsWithIds.put(R.id.rv_color, 3);
        sViewsWithIds.put(R.id.sb_text_size, 4);
        sViewsWithIds.put(R.id.sb_waterTrans, 5);
    }

    public IncludeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public IncludeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast out of order to fit the parameters. bindings[1] becomes etContent,
        // bindings[2] becomes ivCompTextInput and bindings[0] becomes llText. Swapping these would
        // throw ClassCastException or assign the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            );
        // llText is the slot-0 view, so this clears that view's tag before setRootTag runs.
        this.llText.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the rebind it requests never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit that hasPendingBindings tests.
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
        // No variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flag is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 at the end of construction, so normally only 0 or 0x1 is seen.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
