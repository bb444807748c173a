// Stand-in for Android-PickerView's OnTimeSelectListener (PickerView is not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener (PickerView is not served here).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
