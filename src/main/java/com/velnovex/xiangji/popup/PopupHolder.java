/*
 * Static factories that build a CommonPopupWindow through the same builder chain. Each sets a
 * full-width, content-height window that can be touched outside of, and wires the given
 * ViewInterface to fill the layout. They differ only in background level and animation.
 */
package com.velnovex.xiangji.popup;

import android.app.Activity;
import android.view.ViewGroup;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.widget.CommonPopupWindow;

/**
 * 常用popupWindow的构建
 */
public class PopupHolder {

    /**
     * 底部popup
     *
     * @param activity      activity
     * @param layoutResId   layout 资源 id
     * @param viewInterface 获取子view接口
     */
    public static CommonPopupWindow bottomPopupWindow(Activity activity, int layoutResId, CommonPopupWindow.ViewInterface viewInterface) {
        // A background level of 0.5f dims the screen behind the sheet, which slides in and out
        // from the bottom.
        return new CommonPopupWindow
                .Builder(activity)
                .setView(layoutResId)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(viewInterface)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.BottomInAndOutStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

    /**
     * 底部popup, 无背景变暗
     *
     * @param activity             activity
     * @param layoutResId   layout 资源 id
     * @param viewInterface 获取子view接口
     */
    public static CommonPopupWindow bottomPopupWindowNoBack(Activity activity, int layoutResId, CommonPopupWindow.ViewInterface viewInterface) {
        // Same as the bottom popup, but a background level of 1f leaves the screen behind
        // undimmed.
        return new CommonPopupWindow
                .Builder(activity)
                .setView(layoutResId)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(viewInterface)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.BottomInAndOutStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

    /**
     * 顶部popup
     *
     * @param activity      activity
     * @param layoutResId   layout 资源 id
     * @param viewInterface 获取子view接口
     */
    public static CommonPopupWindow topPopupWindow(Activity activity, int layoutResId, CommonPopupWindow.ViewInterface viewInterface) {
        // Same dimming as the bottom popup, but TopInAndOutStyle makes the window enter and leave
        // from the top.
        return new CommonPopupWindow
                .Builder(activity)
                .setView(layoutResId)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(viewInterface)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.TopInAndOutStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

}
