/*
 * Shows a fixed list of choices, each with its name and a sign whose background reflects
 * isChecked.
 */
package com.jw.smartcloud.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.MultipleChoiceBean;

/**
 * 局部单选/多选静态列表 Adapter
 */
public class ChoiceBoxMoreStaticListAdapter extends BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder> {
    public ChoiceBoxMoreStaticListAdapter() {
        super(2131493072);
    }

    @Override public void convert(BaseViewHolder holder, MultipleChoiceBean item) {
        View selectSign = holder.getView(2131297220);
        // Both branches set a background, so a recycled row always matches the current item's
        // checked state.
        if (item.isChecked()) {
            selectSign.setBackgroundResource(2131624022);
        } else {
            selectSign.setBackgroundResource(2131624023);
        }

        holder.setText(2131297141, item.getName());
    }
}
