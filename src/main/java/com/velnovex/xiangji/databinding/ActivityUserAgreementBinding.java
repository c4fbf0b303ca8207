/*
 * Holds typed references to the five views of a screen built around a WebView, with a back icon, a
 * title, a placeholder and a ProgressBar. A subclass passes these views up through the
 * constructor, which assigns each final field exactly once after handing the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.velnovex.xiangji.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  public ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llPlaceholder, ProgressBar progress, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llPlaceholder = llPlaceholder;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
