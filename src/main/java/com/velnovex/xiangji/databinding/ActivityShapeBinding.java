/*
 * Holds typed references to the sixteen views of the shape-drawing layout: the PhotoEditorView
 * canvas, the ArrowView and ShapeView overlays, undo and redo icons, and two RecyclerViews for
 * shape and colour choices. A subclass locates these views and passes them through the
 * constructor. After ViewDataBinding receives the binding component, root and observed-field
 * count, each final field is set once and stays fixed.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.widget.ArrowView;
import com.velnovex.xiangji.widget.ShapeView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class ActivityShapeBinding extends ViewDataBinding {
  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final Button btnComp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComp;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llShape;

  /**
   * This is the editing surface from the photoeditor library. The arrowView and shapeView fields
   * are separate views of this app's own widget types.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RecyclerView rvShape;

  @NonNull
  public final RecyclerView rvShapeColor;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvShapeHint;

  /**
   * After _localFieldCount the view parameters run in alphabetical field order. Callers must keep
   * this order exactly: for example, ivRedo and ivUndo are both ImageView, so exchanging them
   * would compile without error and wire the wrong icon to each action.
   */
  public ActivityShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowView arrowView, Button btnComp, ImageView imageView, ImageView ivBack, ImageView ivComp,
      ImageView ivRedo, ImageView ivUndo, LinearLayout llShape, PhotoEditorView photoEditorView,
      RelativeLayout rlImg, RecyclerView rvShape, RecyclerView rvShapeColor, ShapeView shapeView,
      TextView tvBack, TextView tvShape, TextView tvShapeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.btnComp = btnComp;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivComp = ivComp;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llShape = llShape;
    this.photoEditorView = photoEditorView;
    this.rlImg = rlImg;
    this.rvShape = rvShape;
    this.rvShapeColor = rvShapeColor;
    this.shapeView = shapeView;
    this.tvBack = tvBack;
    this.tvShape = tvShape;
    this.tvShapeHint = tvShapeHint;
  }
}
