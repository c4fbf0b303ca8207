/*
 * Builds the shape-drawing binding in three steps: a static table assigns each of sixteen view ids
 * a slot, mapBindings walks the root view and fills an array of found views, and the array
 * constructor casts each slot into the matching parent field. Because the layout has no variables
 * or expressions, the dirty-flag methods only report whether a rebind is outstanding.
 * executeBindings merely clears the flag and never touches a view.
 */
package com.velnovex.xiangji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.widget.ArrowView;
import com.velnovex.xiangji.widget.ShapeView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ActivityShapeBindingImpl extends ActivityShapeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root LinearLayout, so the sixteen ids occupy slots 1 through 16. That
    // is why mapBindings below asks for an array of 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.rl_img, 2);
    sViewsWithIds.put(R.id.photoEditorView, 3);
    sViewsWithIds.put(R.id.arrowView, 4);
    sViewsWithIds.put(R.id.shapeView, 5);
    sViewsWithIds.put(R.id.imageView, 6);
    sViewsWithIds.put(R.id.iv_undo, 7);
    sViewsWithIds.put(R.id.iv_redo, 8);
    sViewsWithIds.put(R.id.tv_back, 9);
    sViewsWithIds.put(R.id.iv_comp, 10);
    sViewsWithIds.put(R.id.ll_shape, 11);
    sViewsWithIds.put(R.id.tv_shape, 12);
    sViewsWithIds.put(R.id.rv_shape, 13);
    sViewsWithIds.put(R.id.tv_shapeHint, 14);
    sViewsWithIds.put(R.id.rv_shapeColor, 15);
    sViewsWithIds.put(R.id.btn_comp, 16);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityShapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, R.id.btn_comp is registered as slot 16, so that Button lands in bindings[16]
    // and becomes btnComp in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public ActivityShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are ordered like the parent's parameters, not by slot number. Each cast must
    // match the view type declared in the layout, or a ClassCastException is raised here. The 0
    // means there are no observable fields to watch.
    super(bindingComponent, root, 0
        , (ArrowView) bindings[4]
        , (Button) bindings[16]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[10]
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[11]
        , (PhotoEditorView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (RecyclerView) bindings[13]
        , (RecyclerView) bindings[15]
        , (ShapeView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // This attaches the binding to the root so it can be found from the root view. invalidateAll
    // is called only after every field is assigned, so a scheduled rebind never sees an unset
    // field.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The one set bit marks the only dirty state. hasPendingBindings reports true for any
        // non-zero value until executeBindings resets it to 0.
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
    // Accepts every variable id and ignores the value, because this layout defines no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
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
