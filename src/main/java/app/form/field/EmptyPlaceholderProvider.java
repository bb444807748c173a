/*
 * Renders a blank layout for view type -1 without binding anything; convert casts the item to
 * ProcessFormPageBean.FieldsBean, so any other item type fails with ClassCastException there.
 */
package app.form.field;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.ProcessFormPageBean;

public class EmptyPlaceholderProvider extends BaseItemProvider {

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
        ProcessFormPageBean.FieldsBean bean = (ProcessFormPageBean.FieldsBean) item;
    }

}
