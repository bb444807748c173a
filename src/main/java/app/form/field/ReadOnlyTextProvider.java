/*
 * Shows a field's name and value in an EditText of input type TYPE_NULL, for view type 5 with the
 * item_text_info layout.
 */
package app.form.field;

import android.text.InputType;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.FieldsBean;

public class ReadOnlyTextProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_info;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        EditText editText = helper.getView(R.id.et_info_content);
        editText.setText(bean.getFieldValue());
        // TYPE_NULL keeps the soft keyboard from opening, so the value is only displayed.
        editText.setInputType(InputType.TYPE_NULL);
    }
}
