package com.velnovex.xiangji.utlis.help;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.velnovex.xiangji.databinding.DialogLoadingBinding;

/**
 * 等待框: 定位等耗时操作时显示
 */
public class WaitHelper {

    public static Dialog mDialog;

    public static void showWait(Context context) {
        delWait();
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText("加载中...");
        mDialog = new Dialog(context);
        mDialog.setContentView(binding.getRoot());
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
    }

    public static void delWait() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
