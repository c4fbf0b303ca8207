/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no package
 * registry here serves. Wheels of year, month and day (NumberPickers) within the builder's range,
 * a cancel and a confirm button; confirm hands the picked date to the OnTimeSelectListener.
 * As a dialog (isDialog) it shows in getDialog(), otherwise over the activity's content.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    public final TimePickerBuilder builder;
    public final FrameLayout rootView;
    public final LinearLayout contentContainer;
    public final NumberPicker year;
    public final NumberPicker month;
    public final NumberPicker day;
    public Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        rootView = new FrameLayout(builder.context);
        contentContainer = new LinearLayout(builder.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(builder.context);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(builder.context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            builder.listener.onTimeSelect(getTime().getTime(), v);
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout wheels = new LinearLayout(builder.context);
        year = wheel(wheels);
        month = wheel(wheels);
        day = wheel(wheels);
        contentContainer.addView(buttons);
        contentContainer.addView(wheels);
        Calendar start = builder.startDate, end = builder.endDate;
        year.setMinValue(start == null ? 1900 : start.get(Calendar.YEAR));
        year.setMaxValue(end == null ? 2100 : end.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        year.setOnValueChangedListener((p, o, n) -> updateDays());
        month.setOnValueChangedListener((p, o, n) -> updateDays());
        year.setValue(builder.date.get(Calendar.YEAR));
        month.setValue(builder.date.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(builder.date.get(Calendar.DAY_OF_MONTH));
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            dialog.setContentView(rootView);
        }
    }

    public static NumberPicker wheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** The days of the month on the wheels. */
    public final void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date on the wheels, kept within the range. */
    public final Calendar getTime() {
        updateDays();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
        if (builder.startDate != null && calendar.before(builder.startDate)) return (Calendar) builder.startDate.clone();
        if (builder.endDate != null && calendar.after(builder.endDate)) return (Calendar) builder.endDate.clone();
        return calendar;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * Appears at once with no slide-in animation, unlike Android-PickerView, which animates the
     * picker in from the bottom and out again on dismiss.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
