/*
 * Animates a view's layout height between zero and a target to slide a panel open or shut, using
 * one shared instance. Opening makes the view visible first and then grows it from 0. Closing
 * shrinks it from its current height and sets it to GONE only when the animator ends, so it keeps
 * its space until the end.
 */
package com.velnovex.xiangji.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 底部工具栏展开/收起的高度动画
 */
public class DropAnim {

    private static final DropAnim instance = new DropAnim();

    public static DropAnim getInstance() {
        return instance;
    }

    public void animateOpen(View view, int height) {
        view.setVisibility(View.VISIBLE);
        createDropAnimator(view, 0, height).start();
    }

    public void animateClose(View view) {
        // This starts from the measured height, so a view that has not been laid out yet animates
        // from 0.
        ValueAnimator animator = createDropAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * On each frame, the animated int is written into the view's layout params height and the
     * params are reapplied, so the view must already have layout params. No duration is set, so
     * ValueAnimator's default applies. Example: createDropAnimator(v, 0, 300) steps the height
     * from 0 up to 300.
     */
    public ValueAnimator createDropAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }
}
