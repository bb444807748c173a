package app.form.field;

import b.a.a.a.a.c.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.FieldsBean;

public class EmptyFieldProvider extends a {

    /**
     * Shares -1 with EmptyPlaceholderProvider. The cast throws for any item that is not
     * FieldsBean.
     */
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
        FieldsBean bean = (FieldsBean) item;
    }
}
