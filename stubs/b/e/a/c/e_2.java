// Stand-in for Android-PickerView's OnTimeSelectListener under the shrunk name the code uses (b.e.a.c.e_2).
package b.e.a.c;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener under the shrunk name the code uses (b.e.a.c.e_2). The app's
 * one implementer (DatePickerListener) declares no onTimeSelect, so a picked time reaches this empty default.
 */
public interface e_2 extends OnTimeSelectListener {

    @Override
    default void onTimeSelect(Date date, View v) {
    }
}
