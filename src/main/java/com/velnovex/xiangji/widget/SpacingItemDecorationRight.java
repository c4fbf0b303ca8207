/*
 * Gives each RecyclerView item, the last one included, a gap of space pixels on its right side
 * only.
 */
package com.velnovex.xiangji.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表每项右侧的间距
 */
public class SpacingItemDecorationRight extends RecyclerView.ItemDecoration {
    public int space;

    public SpacingItemDecorationRight(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = space;
    }
}
