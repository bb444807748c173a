package app.form.field;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.jw.smartcloud.bean.ProcessFormPageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerListener implements OnTimeSelectListener {

    public final DateField owner;

    public final TextView textView;

    public final String pattern;

    // The row the picked date is written back to.
    public ProcessFormPageBean.FieldsBean bean;

    public DatePickerListener(DateField field, TextView textView, String pattern) {
        this.owner = field;
        this.textView = textView;
        this.pattern = pattern;
    }

    /**
     * The date is formatted by the row's pattern, e.g. "yyyy-MM-dd" gives 2021-03-05. It is shown in the tapped
     * TextView and kept as the row's value, so a rebind shows it again.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        String text = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        textView.setText(text);
        bean.setValue(text);
    }

}
