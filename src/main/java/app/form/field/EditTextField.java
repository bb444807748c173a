/*
 * Binds a single-line text row and keeps the row's bean in step with typing. A TextWatcher writes
 * each change into the bean's value. The watcher is stored in the EditText's tag, so when a
 * recycled view is rebound, the previous row's watcher is removed before new text is set. A
 * character limit is applied from the field's length, and input is turned off for read-only rows.
 */
package app.form.field;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessFormPageBean;

/**
 * 单行文本输入方式
 */
public class EditTextField extends BaseItemProvider {
    @Override
    public void convert(@NonNull final BaseViewHolder holder, Object item) {
        ProcessFormPageBean.FieldsBean data = (ProcessFormPageBean.FieldsBean) item;

        if (data.isRequired()) {
            holder.getView(R.id.txv_require).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.txv_require).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.txv_name, data.getFieldName());

        // The stored value wins; the field's default data is shown only while the value is empty.
        String text = TextUtils.isEmpty(data.getValue()) ? data.getDefaultData() : data.getValue();
        String hint = data.getPlaceholder();
        String max_length = data.getLength();

        EditText edt_content = holder.getView(R.id.edt_content);
        // The tag keyed by edt_content holds the watcher added on an earlier bind of this view,
        // possibly for another row.
        Object oldWatcher = edt_content.getTag(R.id.edt_content);
        if (oldWatcher instanceof TextWatcher) {
            edt_content.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The old watcher is removed before setText. Otherwise this row's text would be written
        // into the previous row's bean.
        edt_content.setText(text);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full current text replaces the value of the bean captured for this bind on
                // every edit.
                data.setValue(s.toString());
            }
        };
        edt_content.addTextChangedListener(watcher);
        edt_content.setTag(R.id.edt_content, watcher);
        if (!TextUtils.isEmpty(hint)) {
            edt_content.setHint(hint);
        }

        // The length is parsed with Integer.parseInt, so a non-numeric value throws. For example,
        // "20" caps input at 20 characters.
        if (!TextUtils.isEmpty(data.getLength())) {
            //限制字符长度
            edt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(max_length))});
        }

        // TYPE_NULL stops keyboard text entry for rows that are not editable.
        if (!data.isEdit()) {
            edt_content.setInputType(InputType.TYPE_NULL);
        } else {
            edt_content.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        data.getValidator();
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this row to the provider by view type 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_city;
    }
}
