/*
 * Shows a layout as a styled dialog and wires each listed view id, so a click closes the dialog
 * and then reports the clicked view.
 */
package com.velnovex.xiangji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velnovex.xiangji.R;

/**
 * 居中对话框：点击 listenedItems 中的任一控件后关闭，并回调 OnCenterItemClickListener
 */
public class CenterDialog extends Dialog {

    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }

    /**
     * @param cancelOutside 点击对话框外部是否关闭
     */
    public CenterDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelOutside) {
        super(context, R.style.MyDialogStyle);
        setContentView(layoutResID);
        setCanceledOnTouchOutside(cancelOutside);
        for (int id : listenedItems) {
            // Every id in listenedItems must exist in the layout; otherwise findViewById returns
            // null and this line throws.
            findViewById(id).setOnClickListener(v -> {
                // The dialog is closed before the callback runs, so the listener always sees it
                // already dismissed.
                dismiss();
                if (listener != null) {
                    listener.OnCenterItemClick(this, v);
                }
            });
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The view must be a TextView, or the cast fails.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
