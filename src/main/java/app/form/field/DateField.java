/*
 * Binds a date or time form row and lets the user pick a value for it. convert shows the required
 * marker, the field name, the placeholder and the stored value from the row's FieldsBean. When the
 * row's text is tapped, onChildClick reads a type code from the field's extend data. That code
 * selects a format pattern and the picker columns to show. It then opens a time picker over the
 * activity at the top of ActivityStack. The picker reports to a DatePickerListener, which is given
 * the row's bean so the chosen text is written back to it.
 */
package app.form.field;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.image.ActivityStack;
import app.image.AppUtils;
import app.image.ToastUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessFormPageBean;

/**
 * 日期时间
 */
public class DateField extends BaseItemProvider {

    /**
     * Registering item_text is what makes the adapter route taps on that view to onChildClick;
     * without it the picker never opens.
     */
    public DateField() {
        addChildClickViewIds(R.id.item_text);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, Object item) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        // INVISIBLE rather than GONE keeps the marker's space reserved, so the layout does not
        // shift between required and optional rows.
        if (data.isRequired()) {
            holder.getView(R.id.txv_require).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.txv_require).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.txv_name, data.getFieldName());

        String hint = data.getPlaceholder();

        TextView txv_content = holder.getView(R.id.item_text);

        // An empty placeholder leaves whatever hint the view already holds.
        if (!TextUtils.isEmpty(hint)) {
            txv_content.setHint(hint);
        }

        String value = data.getValue();


        // The text is set even when the value is empty, so a recycled view does not keep showing
        // the previous row's date.
        if (!TextUtils.isEmpty(value)) {
            txv_content.setText(value);
        } else {
            txv_content.setText("");
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, Object item, int position) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        Activity activity = null;

        // Read-only rows only show a toast; no picker is opened.
        if (!data.isEdit()) {
            ToastUtils.show(R.string.common_text2);
        } else {
            // The last element of ActivityStack is used as the current activity; an empty stack
            // yields null.
            AppUtils.hideKeyboard(ActivityStack.activityStack.isEmpty() ? null
                    : ActivityStack.activityStack.lastElement());

            int id = view.getId();

            if (id == R.id.item_text) {
                activity = ActivityStack.activityStack.isEmpty() ? null
                        : ActivityStack.activityStack.lastElement();

                // The type code picks both the output pattern and the column mask. For example,
                // "4" gives "yyyy-MM-dd HH:mm" with year, month, day, hour and minute shown and
                // seconds hidden.
                String type = data.getExtendData().getData();
                String rule;
                boolean[] weeks;
                TextView textView = (TextView) view;

                // 各列依次为：年、月、日、时、分、秒
                switch (type) {
                    case "0":
                        rule = "yyyy-MM";
                        weeks = new boolean[]{true, true, false, false, false, false};
                        break;
                    case "2":
                        rule = "HH:mm";
                        weeks = new boolean[]{false, false, false, true, true, false};
                        break;
                    case "3":
                        rule = "HH:mm:ss";
                        weeks = new boolean[]{false, false, false, true, true, true};
                        break;
                    case "4":
                        rule = "yyyy-MM-dd HH:mm";
                        weeks = new boolean[]{true, true, true, true, true, false};
                        break;
                    case "1":
                        rule = "yyyy-MM-dd";
                        weeks = new boolean[]{true, true, true, false, false, false};
                        break;
                    // Any code other than "0" to "4" falls back to the full date and time with all
                    // six columns.
                    default:
                        rule = "yyyy-MM-dd HH:mm:ss";
                        weeks = new boolean[]{true, true, true, true, true, true};
                        break;
                }
                // The listener keeps the tapped TextView and the pattern, so the picked Date is
                // formatted the same way it is displayed.
                DatePickerListener listener = new DatePickerListener(this, textView, rule);

                // The picked date is also kept as the field's value, which the form reads back.
                listener.bean = data;
                // setType enables columns from the mask. The picker is attached to the content
                // view of the top activity's window.
                new TimePickerBuilder(activity, listener)
                        .setType(weeks)
                        .setTitleText("请选择时间")
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                        .build()
                        .show();
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter matches rows to this provider by 5. It is distinct from the other
        // providers shown here (1, 2, 3, 6 and 8).
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_relation;
    }
}
