package app.form.field;

import android.widget.TextView;

import b.e.a.c.e_2;

public class DatePickerListener implements e_2 {

    public final DateField owner;

    public final TextView textView;

    public final String pattern;

    public DatePickerListener(DateField field, TextView textView, String pattern) {
        this.owner = field;
        this.textView = textView;
        this.pattern = pattern;
    }

}
