package com.velnovex.xiangji.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 居中对话框: 由布局构建, 点击监听的控件时关闭并回调
 */
public class CenterDialog extends Dialog implements View.OnClickListener {

    public int layoutResId;
    public int[] listenedItems;
    public OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void onCenterItemClick(CenterDialog dialog, View view);
    }

    /**
     * @param listenedItems         点击时关闭并回调的控件 id
     * @param canceledOnTouchOutside 点击外部是否关闭
     */
    public CenterDialog(Context context, int layoutResId, int[] listenedItems, boolean canceledOnTouchOutside) {
        super(context);
        this.layoutResId = layoutResId;
        this.listenedItems = listenedItems;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCenterItemClick(this, view);
        }
    }
}
