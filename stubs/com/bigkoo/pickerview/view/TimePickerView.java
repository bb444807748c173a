// Stand-in for Android-PickerView's TimePickerView (PickerView is not served here).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (PickerView is not served here): shown over the decor view, it
 * has a cancel button, the title and a confirm button over one wheel (NumberPicker) per chosen field. Confirm tells
 * the listener the picked time (fields without a wheel keep the start date's value) and closes it; cancel and a
 * touch outside close it.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final ViewGroup decorView;
    private final FrameLayout root;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, String title,
                          String[] labels, ViewGroup decorView) {
        this.decorView = decorView != null ? decorView
                : (ViewGroup) activity(context).getWindow().getDecorView().findViewById(android.R.id.content);
        start = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        root = new FrameLayout(context);
        root.setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = text(context, title == null ? "" : title, pad);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView confirm = text(context, "确定", pad);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSelect(picked().getTime(), null);
            }
            dismiss();
        });
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        panel.addView(header);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(RANGES[i][0]);
            wheel.setMaxValue(RANGES[i][1]);
            // Here the month, day, hour, minute and second wheels wrap around, and only the year
            // wheel stops at its ends; the library's wheels do not wrap unless setCyclic(true) is
            // called.
            wheel.setWrapSelectorWheel(i > 0);
            wheel.setValue(start.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i < 2) {
                wheel.setOnValueChangedListener((view, oldValue, newValue) -> fitDays());
            }
            wheels[i] = wheel;
            row.addView(wheel);
            if (labels != null && i < labels.length && labels[i] != null && !labels[i].isEmpty()) {
                row.addView(text(context, labels[i], pad / 3));
            }
        }
        panel.addView(row);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        fitDays();
    }

    private static TextView text(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.rgb(0x32, 0x32, 0x32));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The day wheel ends at the last day of the picked month. */
    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = picked();
        month.set(Calendar.DAY_OF_MONTH, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The time the wheels show. */
    private Calendar picked() {
        Calendar picked = (Calendar) start.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : start.get(Calendar.DAY_OF_MONTH);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return picked;
    }

    public void show() {
        if (!isShowing()) {
            // The panel appears at once here, with no slide-in animation; the library animates it
            // in and out.
            decorView.addView(root);
            root.requestFocus();
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(root);
        }
    }
}
