/*
 * Slides views up and down by multiples of their own height, and sets their layout height
 * directly. The slide methods go through one shared instance returned by with(); the height
 * helpers are static. Showing sets VISIBLE before the slide starts; hiding starts the slide and
 * then sets GONE.
 */
package com.velnovex.xiangji.utlis;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 工具栏的显示/隐藏动画
 */
public class AnimUtils {

    private static final AnimUtils instance = new AnimUtils();

    public static AnimUtils with() {
        return instance;
    }

    /**
     * 从当前位置移到底部外并隐藏
     */
    public void moveToViewBottom(View view, long duration) {
        move(view, 0, 1, duration);
        view.setVisibility(View.GONE);
    }

    /**
     * 从底部外移回原来位置并显示
     */
    public void bottomMoveToViewLocation(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        move(view, 1, 0, duration);
    }

    /**
     * fromY and toY are fractions of the view's own height: 0 is its laid-out place and 1 is one
     * full height lower, just past its bottom edge. Clearing first stops any running slide, so the
     * new one starts from its own start value.
     */
    public void move(View view, float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * 收起 (高度变为 0)
     */
    public static void collapse(View view) {
        setHeight(view, 0);
    }

    /**
     * 展开到指定高度
     */
    public static void expand(View view, int height) {
        setHeight(view, height);
    }

    /**
     * The view must already have layout params, because they are changed in place and then set
     * back to request a new layout.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
