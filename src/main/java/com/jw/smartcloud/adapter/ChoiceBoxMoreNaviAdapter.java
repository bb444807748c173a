/*
 * Renders a path of choice names in which the last entry is blue with its trailing view hidden,
 * and every earlier entry is dark with that view shown.
 */
package com.jw.smartcloud.adapter;

import android.graphics.Color;
import android.view.View;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.MultipleChoiceBean;

/**
 * 多选列表
 * 完整搜索导航路径的列表 Adapter
 */
public class ChoiceBoxMoreNaviAdapter extends BaseQuickAdapter<MultipleChoiceBean, BaseViewHolder> {

    public ChoiceBoxMoreNaviAdapter() {
        super(2131493070);
    }

    @Override public void convert(BaseViewHolder holder, MultipleChoiceBean item) {
        holder.setText(R.id.title, item.getName());
        // A row counts as last when its layout position equals getItemCount() - 1; with three
        // items only position 2 is highlighted. Appending an item changes which row is last, so
        // earlier rows must be rebound to lose the highlight.
        if ((getItemCount() - 1) == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.title, Color.parseColor("#409DFB"));
            holder.getView(2131296626).setVisibility(View.GONE);
        } else {
            holder.setTextColor(R.id.title, Color.parseColor("#191F25"));
            holder.getView(2131296626).setVisibility(View.VISIBLE);
        }
    }
}
