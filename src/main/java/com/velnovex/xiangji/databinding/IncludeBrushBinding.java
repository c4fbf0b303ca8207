/*
 * Abstract binding holding final references to a brush panel's container, radio group, colour list
 * and opacity seek bar. IncludeBrushBindingImpl supplies them from its bindings array.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeBrushBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBrush;

  @NonNull
  public final RadioGroup rgBrush;

  @NonNull
  public final RecyclerView rvBrushColor;

  @NonNull
  public final SeekBar sbPaintTrans;

  /**
   * The parameter order decides which view lands in which field, so a subclass has to pass them in
   * this exact sequence.
   */
  public IncludeBrushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBrush, RadioGroup rgBrush, RecyclerView rvBrushColor, SeekBar sbPaintTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBrush = llBrush;
    this.rgBrush = rgBrush;
    this.rvBrushColor = rvBrushColor;
    this.sbPaintTrans = sbPaintTrans;
  }
}
