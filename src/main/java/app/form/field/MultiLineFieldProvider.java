/*
 * Shows a field's name and value in a multi-line EditText with input type TYPE_NULL, for view type
 * 2.
 */
package app.form.field;

import android.text.InputType;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.FieldsBean;

public class MultiLineFieldProvider extends BaseItemProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_info_multi_line;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        EditText editText = helper.getView(R.id.et_info_content);
        editText.setText(bean.getFieldValue());
        // TYPE_NULL suppresses the soft keyboard and also switches the view to single-line, so the
        // two calls after it must stay after it for the text to wrap.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
    }
}
