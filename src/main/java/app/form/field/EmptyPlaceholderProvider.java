package app.form.field;

import b.a.a.a.a.c.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessFormPageBean;

/**
 * Shares -1 with EmptyFieldProvider but casts to ProcessFormPageBean.FieldsBean, the bean type the
 * input providers use.
 */
public class EmptyPlaceholderProvider extends a {

    @Override
    public int d() {
        return -1;
    }

    @Override
    public int e() {
        return R.layout.empty_view;
    }

    @Override
    public void b(BaseViewHolder helper, Object item) {
        ProcessFormPageBean.FieldsBean bean = (ProcessFormPageBean.FieldsBean) item;
    }

}
