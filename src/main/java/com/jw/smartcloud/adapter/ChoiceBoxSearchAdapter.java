/*
 * Binds single-choice search results, showing each name and an arrow that is visible only when
 * isNext is true.
 */
package com.jw.smartcloud.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.ChoiceBoxSearchBean;

/**
 * 单选搜索列表 Adapter
 */
public class ChoiceBoxSearchAdapter extends BaseQuickAdapter<ChoiceBoxSearchBean.DataBean.ListBean, BaseViewHolder> {
    public ChoiceBoxSearchAdapter() {
        super(2131493073);
    }

    @Override public void convert(BaseViewHolder holder, ChoiceBoxSearchBean.DataBean.ListBean item) {
        holder.setText(2131297179, item.getName());

        View arrow = holder.getView(2131297159);
        if (item.isNext()) {
            arrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the arrow's space in the row; one of the two branches runs on every
            // bind, so recycled rows never keep an old arrow state.
            arrow.setVisibility(View.INVISIBLE);
        }
    }
}
