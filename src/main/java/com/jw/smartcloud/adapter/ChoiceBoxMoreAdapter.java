/*
 * Shows each choice's name and turns a check view on or off for all rows at once through the
 * showCheck flag.
 */
package com.jw.smartcloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.MultipleChoiceBean;

/**
 * 局部单选/多选列表 Adapter
 */
public class ChoiceBoxMoreAdapter extends BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder> {
    /**
     * Defaults to true; it is read at bind time, so a change appears only on rows that are bound
     * afterwards.
     */
    public boolean showCheck = true;

    public ChoiceBoxMoreAdapter() {
        super(2131493069);
    }

    @Override public void convert(BaseViewHolder holder, MultipleChoiceBean item) {
        holder.setText(2131297141, item.getName());
        if (showCheck) {
            // BaseViewHolder.setVisible with false makes the view invisible but keeps its space in
            // the row.
            holder.setVisible(2131296645, true);
        } else {
            holder.setVisible(2131296645, false);
        }
    }
}
