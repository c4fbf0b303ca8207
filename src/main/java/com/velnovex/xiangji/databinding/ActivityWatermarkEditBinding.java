/*
 * Declares final, typed references to the watermark editor screen's views and to its two included
 * layout bindings. A subclass locates the views and sets each reference once through the
 * constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class ActivityWatermarkEditBinding extends androidx.databinding.ViewDataBinding {
  /**
   * These hold bindings for included layouts, not views; the views inside each include are reached
   * through those bindings' own fields.
   */
  @NonNull
  public final IncludeBrushBinding includeBrush;

  @NonNull
  public final IncludeTextBinding includeText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RadioButton rbBrush;

  @NonNull
  public final RadioButton rbCrop;

  @NonNull
  public final RadioButton rbFilter;

  @NonNull
  public final RadioButton rbMosaic;

  @NonNull
  public final RadioButton rbShape;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioGroup rgTools;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments are positional and many share a type, so swapping two RadioButton or ImageView
   * arguments still compiles but wires the wrong view to a field.
   */
  public ActivityWatermarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBrushBinding includeBrush, IncludeTextBinding includeText, ImageView ivBack,
      ImageView ivRedo, ImageView ivUndo, PhotoEditorView photoEditorView, RadioButton rbBrush,
      RadioButton rbCrop, RadioButton rbFilter, RadioButton rbMosaic, RadioButton rbShape,
      RadioButton rbText, RadioGroup rgTools, RelativeLayout rlImg, RecyclerView rvFilter,
      TextView tvSave) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBrush = includeBrush;
    this.includeText = includeText;
    this.ivBack = ivBack;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.photoEditorView = photoEditorView;
    this.rbBrush = rbBrush;
    this.rbCrop = rbCrop;
    this.rbFilter = rbFilter;
    this.rbMosaic = rbMosaic;
    this.rbShape = rbShape;
    this.rbText = rbText;
    this.rgTools = rgTools;
    this.rlImg = rlImg;
    this.rvFilter = rvFilter;
    this.tvSave = tvSave;
  }
}
