/*
 * Makes setCurrentItem(int) switch pages without the smooth scroll. The two-argument overload and
 * finger swipes behave as in ViewPager.
 */
package com.velnovex.xiangji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 切换页面时不做平滑滚动的 ViewPager (手指滑动照常翻页)
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
