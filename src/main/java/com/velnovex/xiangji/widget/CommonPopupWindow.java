/*
 * Builder collects the layout, size, dimming level, touch and animation options. create inflates
 * the layout, applies the options, and passes the inflated root to ViewInterface so the caller can
 * wire its children. The window dims its activity when shown through showAtLocation and restores
 * full brightness on dismiss.
 */
package com.velnovex.xiangji.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用 PopupWindow: 由布局构建, 显示时按 backGroundLevel 调暗页面, 关闭时恢复
 */
public class CommonPopupWindow extends PopupWindow {

    public Context mContext;
    /**
     * Window alpha applied while the popup is shown: 1 leaves the page as it is, and lower values
     * dim it, e.g. 0.5 halves it.
     */
    public float mBackGroundLevel = 1f;

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public CommonPopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming is applied after the window has been shown.
        setBackGroundAlpha(mBackGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Always resets the alpha to 1, whatever level was used.
        setBackGroundAlpha(1f);
    }

    /**
     * 设置页面透明度, 1 为不变暗
     */
    public void setBackGroundAlpha(float level) {
        // Only an Activity context has a window to dim; any other context is skipped.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = level;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        public Context context;
        public int layoutResId;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float backGroundLevel = 1f;
        public boolean outsideTouchable = true;
        /**
         * -1 is PopupWindow's value for its default animation.
         */
        public int animationStyle = -1;
        public ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.viewInterface = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            // Inflated without a parent, so the root's layout_width and layout_height are not
            // applied; the size comes from setWidth and setHeight instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            // A transparent background, so only the layout's own drawing shows.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusable, so the popup takes key input, including back to dismiss.
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(animationStyle);
            popupWindow.mBackGroundLevel = backGroundLevel;
            if (viewInterface != null) {
                // Runs last, after all configuration, with the same view that was set as content.
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
