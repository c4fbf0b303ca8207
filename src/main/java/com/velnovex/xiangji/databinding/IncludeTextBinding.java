/*
 * Abstract binding for a text-editing panel. It holds final references to an input field, an icon,
 * a container, a colour list and two seek bars, all assigned once by the constructor.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCompTextInput;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final SeekBar sbWaterTrans;

  /**
   * Parameter order is not slot order. IncludeTextBindingImpl passes slot 0 as the third argument,
   * llText, so a subclass must follow this signature rather than the slot numbering.
   */
  public IncludeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivCompTextInput, LinearLayout llText, RecyclerView rvColor, SeekBar sbTextSize, SeekBar sbWaterTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivCompTextInput = ivCompTextInput;
    this.llText = llText;
    this.rvColor = rvColor;
    this.sbTextSize = sbTextSize;
    this.sbWaterTrans = sbWaterTrans;
  }
}
