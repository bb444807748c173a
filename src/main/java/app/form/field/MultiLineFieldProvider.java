package app.form.field;

import android.text.InputType;
import android.widget.EditText;

import b.a.a.a.a.c.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.FieldsBean;

public class MultiLineFieldProvider extends a {

    @Override
    public int d() {
        // Same layout shape as the single-line providers, but wraps long text.
        return 2;
    }

    @Override
    public int e() {
        return R.layout.item_text_info_multi_line;
    }

    @Override
    public void b(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        EditText editText = helper.getView(R.id.et_info_content);
        editText.setText(bean.getFieldValue());
        editText.setInputType(InputType.TYPE_NULL);
        // These come after setInputType, which can switch the view back to single-line.
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
    }
}
