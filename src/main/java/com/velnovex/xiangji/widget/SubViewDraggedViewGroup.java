/*
 * Lets the user drag this layout's children with a ViewDragHelper and keeps each dropped child
 * where it was released. Touch events go from onInterceptTouchEvent and onTouchEvent into the
 * helper, whose callback limits each move to mImageView's padded box when set, or else to this
 * layout's padded box. On release the callback stores the drop position and animates the child
 * there, with computeScroll driving each frame. onLayout then puts the dragged child back at that
 * stored spot, and removing any child clears it.
 */
package com.velnovex.xiangji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * FrameLayout whose children can be dragged; when mImageView is set, drags are kept within its bounds.
 */
public class SubViewDraggedViewGroup extends FrameLayout {

    /**
     * A value of -1 in both fields means no drop has been recorded, so onLayout leaves children
     * where FrameLayout puts them.
     */
    public int finalLeft = -1;
    public int finalTop = -1;
    /**
     * A child whose id is listed here cannot be captured; children without an id have View.NO_ID
     * (-1), so adding -1 blocks all of them.
     */
    public Set<Integer> prohibitDragChildViewIdSet = new HashSet<>();
    public ViewDragHelper dragHelper;
    public View mImageView;
    /**
     * Set on release and used by onLayout to re-place the same child.
     */
    public View mDraggedView;

    public SubViewDraggedViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return !prohibitDragChildViewIdSet.contains(child.getId());
            }

            @Override
            public int clampViewPositionHorizontal(@NotNull View child, int left, int dx) {
                int moveLeft = getMoveLeft();
                int moveRight = getMoveRight(child.getWidth());
                // With moveLeft 20, moveRight 300 and a requested left of 350, the result is 300;
                // a request of 5 gives 20.
                return Math.min(Math.max(left, moveLeft), moveRight);
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                final int moveTop = getMoveTop();
                final int moveBottom = getMoveBottom(child.getHeight());
                return Math.min(Math.max(top, moveTop), moveBottom);
            }

            private int getMoveLeft() {
                if (mImageView != null) {
                    return mImageView.getLeft() + mImageView.getPaddingLeft();
                }
                return getPaddingLeft();
            }

            private int getMoveRight(int childWidth) {
                if (mImageView != null) {
                    return mImageView.getRight() - childWidth - mImageView.getPaddingRight();
                }
                return getWidth() - childWidth - getPaddingRight();
            }

            private int getMoveTop() {
                if (mImageView != null) {
                    return mImageView.getTop() + mImageView.getPaddingTop();
                }
                return getPaddingTop();
            }

            private int getMoveBottom(int childHeight) {
                if (mImageView != null) {
                    return mImageView.getBottom() - childHeight - mImageView.getPaddingBottom();
                }
                return getHeight() - childHeight - getPaddingBottom();
            }

            @Override
            public int getViewHorizontalDragRange(@NotNull View child) {
                // ViewDragHelper only starts a horizontal drag over a clickable child when this
                // range is positive.
                return SubViewDraggedViewGroup.this.getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NotNull View child) {
                return SubViewDraggedViewGroup.this.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewReleased(@NotNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                final int childWidth = releasedChild.getWidth();
                final int childHeight = releasedChild.getHeight();
                int left = releasedChild.getLeft();
                int top = releasedChild.getTop();
                // The drop is clamped to this layout's own size, not to mImageView. With height
                // 500, child height 100 and top 450, finalTop becomes 400; a top of -10 becomes 0.
                finalTop = top < 0 ? 0 : top;
                finalLeft = left < 0 ? 0 : left;
                mDraggedView = releasedChild;
                if (finalTop + childHeight > getHeight()) {
                    finalTop = getHeight() - childHeight;
                }
                if (finalLeft + childWidth > getWidth()) {
                    finalLeft = getWidth() - childWidth;
                }
                // Starts the settle animation; computeScroll carries it on frame by frame.
                dragHelper.settleCapturedViewAt(finalLeft, finalTop);
                invalidate();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Once a child has been dragged, keep it where it was dropped
        if (finalLeft != -1 || finalTop != -1) {
            // Without this, any new layout pass would snap the dragged child back to its gravity
            // position.
            mDraggedView.layout(finalLeft, finalTop, finalLeft + mDraggedView.getMeasuredWidth(), finalTop + mDraggedView.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        // Each call moves the settling child one step, and invalidate schedules the next frame
        // until settling ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Removing any child, not just the dragged one, clears the stored drop, so onLayout stops
        // moving mDraggedView.
        finalLeft = -1;
        finalTop = -1;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
    }
}
