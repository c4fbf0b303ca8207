/*
 * Builds a text bubble next to an anchor view. on() creates a TextView with a rounded background,
 * and the chained setters change its text, color, side, alignment, shadow and size. show() adds
 * the bubble to the window's decor view, waits for layout to place it against the anchor, and
 * removes it after 4000 ms or on a tap.
 */
package com.velnovex.xiangji.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 在某个控件旁显示的提示气泡，4 秒或点击后消失
 * ViewTooltip.on(activity, view).text("..").position(Position.TOP).align(ALIGN.CENTER).show()
 */
public class ViewTooltip {

    public enum Position {TOP, BOTTOM}

    public enum ALIGN {START, CENTER, END}

    private final Activity activity;
    private final View anchor;
    private final TextView tipView;
    private final GradientDrawable background = new GradientDrawable();
    private Position position = Position.TOP;
    private ALIGN align = ALIGN.CENTER;

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        tipView = new TextView(activity);
        // 8 dp in pixels. At density 2.0 that gives 16 px side padding, 8 px top and bottom, and a
        // 16 px corner radius.
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        tipView.setPadding(padding, padding / 2, padding, padding / 2);
        tipView.setTextColor(Color.WHITE);
        background.setCornerRadius(padding);
        tipView.setBackground(background);
        // Tapping the bubble removes it before the timer does.
        tipView.setOnClickListener(v -> remove());
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip text(String text) {
        tipView.setText(text);
        return this;
    }

    public ViewTooltip color(int color) {
        background.setColor(color);
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    public ViewTooltip withShadow(boolean withShadow) {
        // Elevation of 4 dp when true, 0 otherwise.
        tipView.setElevation(withShadow ? 4 * activity.getResources().getDisplayMetrics().density : 0);
        return this;
    }

    public ViewTooltip textSize(int unit, float textSize) {
        tipView.setTextSize(unit, textSize);
        return this;
    }

    public TextView show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The bubble is added at wrap-content size and then moved with setX and setY rather than
        // by layout gravity.
        decor.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Posted so the bubble has been measured; before layout its width and height would be 0
        // and the offsets would be wrong.
        tipView.post(() -> {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            float x = location[0];
            if (align == ALIGN.CENTER) {
                // Example: anchor at x=100, width 200, bubble width 80 gives 100 + (200 − 80) / 2
                // = 160. START keeps the anchor's left edge, and END lines up both right edges.
                x += (anchor.getWidth() - tipView.getWidth()) / 2f;
            } else if (align == ALIGN.END) {
                x += anchor.getWidth() - tipView.getWidth();
            }
            tipView.setX(x);
            // TOP puts the bubble's bottom on the anchor's top, and BOTTOM puts its top on the
            // anchor's bottom. Both use window coordinates.
            tipView.setY(position == Position.TOP ? location[1] - tipView.getHeight() : location[1] + anchor.getHeight());
        });
        // The timed removal also fires after a tap has already removed the bubble; remove then
        // finds no parent and does nothing.
        tipView.postDelayed(this::remove, 4000);
        return tipView;
    }

    private void remove() {
        // Removing only while attached makes repeated calls harmless.
        if (tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
    }
}
