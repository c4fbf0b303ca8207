/*
 * Shows a progress dialog with the given message, styled by MyDialogStyle. A touch outside does
 * not close it, but the back key still cancels it because the Dialog stays cancelable.
 */
package com.velnovex.xiangji.widget;

import android.app.Dialog;
import android.content.Context;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.databinding.DialogLoadingBinding;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.MyDialogStyle);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        binding.tipTextView.setText(msg);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }
}
