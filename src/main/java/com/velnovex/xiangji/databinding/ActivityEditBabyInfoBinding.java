/*
 * Abstract binding for a layout with seven referenced views: an EditText, two ImageViews, a
 * RecyclerView and three TextViews. Subclasses supply the view instances through the constructor,
 * which assigns them to final public fields.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditBabyInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearInfo;

  @NonNull
  public final RecyclerView rvWmItem;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSaveWmBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical field order, so a subclass must pass the views in exactly this
   * sequence; swapping two of the TextViews would compile but bind the wrong views.
   */
  public ActivityEditBabyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivBack, ImageView ivClearInfo, RecyclerView rvWmItem, TextView tvBirthday, TextView tvSaveWmBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivClearInfo = ivClearInfo;
    this.rvWmItem = rvWmItem;
    this.tvBirthday = tvBirthday;
    this.tvSaveWmBtn = tvSaveWmBtn;
    this.tvTitle = tvTitle;
  }
}
