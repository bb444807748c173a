/*
 * Renders a blank layout for items of view type -1 and binds no data; convert only casts the item,
 * so an item that is not a FieldsBean throws ClassCastException.
 */
package app.form.field;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.FieldsBean;

public class EmptyFieldProvider extends BaseItemProvider {

    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_view;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
    }
}
