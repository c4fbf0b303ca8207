/*
 * Callback for the pieces produced when a watermark template is parsed: the watermark view, a date
 * text view with its item, and item adapters. Every method has an empty default, so implementers
 * override only what they need.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.view.View;
import android.widget.TextView;

import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;

/**
 * 水印模板解析结果
 */
public interface WorkWmParsingResult {

    /**
     * 解析出来的水印view
     */
    default void onResultWmView(View wmView) {
    }

    /**
     * 解析出来的日期水印view
     */
    default void onResultTimeView(TextView tvTime, TimeDateWmItem timeWmItem) {
    }

    default void onResultWmItemAdapter(WorkWmItemAdapter itemAdapter) {
    }

    /**
     * A separate hook from the one above, so an implementer can receive a second adapter
     * independently of the first.
     */
    default void onResultWmItemAdapter2(WorkWmItemAdapter itemAdapter2) {
    }
}
