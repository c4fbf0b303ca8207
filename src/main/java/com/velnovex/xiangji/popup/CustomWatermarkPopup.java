/*
 * Fills a popup layout with title and content fields for a custom watermark, opens the soft
 * keyboard on the title, and forwards a cancel or confirm tap to a listener. Confirmation goes
 * through only when both fields are non-empty. Otherwise a short toast names the empty field and
 * the listener is not called.
 */
package com.velnovex.xiangji.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

public class CustomWatermarkPopup implements CommonPopupWindow.ViewInterface {

    public interface OnCustomWatermarkClickListener {
        void onCancelClick();

        void onConfirmClick(String title, String content);
    }

    /**
     * Both click handlers call this without a null check, so it must be set before either button
     * is tapped.
     */
    public OnCustomWatermarkClickListener onCustomWatermarkClickListener;

    public CustomWatermarkPopup(OnCustomWatermarkClickListener onCustomWatermarkClickListener) {
        this.onCustomWatermarkClickListener = onCustomWatermarkClickListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        EditText etTitle = view.findViewById(R.id.et_title);
        EditText etContent = view.findViewById(R.id.et_content);
        KeyboardUtils.showSoftInput(etTitle);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            onCustomWatermarkClickListener.onCancelClick();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String title = etTitle.getText().toString();
            String content = etContent.getText().toString();
            // The title is checked first, so when both fields are empty only the title toast
            // appears. Whitespace-only text counts as non-empty.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showShort("标题不可为空");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("内容不可为空");
                return;
            }
            onCustomWatermarkClickListener.onConfirmClick(title, content);
        });

    }

}
