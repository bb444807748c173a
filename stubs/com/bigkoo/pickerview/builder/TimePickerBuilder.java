// Stand-in for Android-PickerView's TimePickerBuilder (PickerView is not served here).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder (PickerView is not served here): the options a time picker is
 * built with. type: which of year, month, day, hour, minute, second have a wheel (all by default); labels: the
 * text after each wheel; decorView: where the picker is shown (the activity's content by default).
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, true, true, true};
    String title;
    String[] labels = {"", "", "", "", "", ""};
    ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, null, title, labels, decorView);
    }
}
