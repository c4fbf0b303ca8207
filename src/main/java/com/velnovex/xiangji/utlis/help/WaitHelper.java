/*
 * Keeps at most one loading dialog in a static field; showWait closes any previous dialog before
 * showing a new one.
 */
package com.velnovex.xiangji.utlis.help;

import android.app.Dialog;
import android.content.Context;

import com.velnovex.xiangji.widget.LoadingDialog;

/**
 * 等待框: 定位等耗时操作时显示
 */
public class WaitHelper {

    public static Dialog mDialog;

    public static void showWait(Context context) {
        delWait();
        mDialog = new LoadingDialog(context, "加载中...");
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public static void delWait() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when the dialog was already closed, for example by an outside touch, so the
        // next call starts clean.
        mDialog = null;
    }
}
