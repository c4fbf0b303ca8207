/*
 * Turns on the system overscroll effect for this scroll view, so edge overscroll is always
 * allowed.
 */
package com.velnovex.xiangji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 带回弹效果的 ScrollView（使用系统的越界回弹）
 */
public class BounceScrollView extends ScrollView {

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
