/*
 * Binds plain strings through BaseQuickAdapter, writing each string into the tv_wm_item_content
 * view of the row layout the caller supplies.
 */
package com.velnovex.xiangji.adapter.watermark;

import com.velnovex.xiangji.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WorkWmItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WorkWmItemAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String s) {
        // The layout passed to the constructor must contain this view id for every row.
        holder.setText(R.id.tv_wm_item_content, s);
    }
}
