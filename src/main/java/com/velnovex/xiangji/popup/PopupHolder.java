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
     * @param layoutView    layout view
     * @param viewInterface 获取子view接口
     */
    public static CommonPopupWindow bottomPopupWindow(Activity activity, int layoutView, CommonPopupWindow.ViewInterface viewInterface) {
        return new CommonPopupWindow
                .Builder(activity)
                .setView(layoutView)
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
     * @param layoutView           layout view
     * @param mOnViewClickListener 获取子view接口
     */
    public static CommonPopupWindow bottomPopupWindowNoBack(Activity activity, int layoutView, CommonPopupWindow.ViewInterface mOnViewClickListener) {
        return new CommonPopupWindow
                .Builder(activity)
                .setView(layoutView)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(mOnViewClickListener)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.BottomInAndOutStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

    /**
     * 顶部popup
     *
     * @param activity      activity
     * @param layoutView    layout view
     * @param viewInterface 获取子view接口
     */
    public static CommonPopupWindow topPopupWindow(Activity activity, int layoutView, CommonPopupWindow.ViewInterface viewInterface) {
        return new CommonPopupWindow
                .Builder(activity)
                .setView(layoutView)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(viewInterface)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.TopInAndOutStyle)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
    }

}
