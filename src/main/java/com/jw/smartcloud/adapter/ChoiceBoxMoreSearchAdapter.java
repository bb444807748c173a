/*
 * Shows each choice's name, a sign whose background reflects isChecked, and an arrow that is
 * visible only when isNext is true.
 */
package com.jw.smartcloud.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.MultipleChoiceBean;

/**
 * 局部单选/多选搜索列表 Adapter
 */
public class ChoiceBoxMoreSearchAdapter extends BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder> {
    public ChoiceBoxMoreSearchAdapter() {
        super(2131493071);
    }

    @Override public void convert(BaseViewHolder holder, MultipleChoiceBean item) {
        holder.setText(2131297179, item.getName());

        View selectSign = holder.getView(2131297220);
        // Every bind sets one of two backgrounds, so a recycled row never keeps the previous
        // item's checked look.
        if (item.isChecked()) {
            selectSign.setBackgroundResource(2131624022);
        } else {
            selectSign.setBackgroundResource(2131624023);
        }

        View arrow = holder.getView(2131297159);
        if (item.isNext()) {
            arrow.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the row when there is no next
            // level to show.
            arrow.setVisibility(View.INVISIBLE);
        }
    }
}
