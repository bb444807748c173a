/*
 * Renders the department path as a row of names with the same last-item rule as the folder path.
 * The final department is drawn in the highlight colour with its trailing view hidden.
 */
package com.jw.smartcloud.adapter;

import android.graphics.Color;
import android.view.View;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.DepartmentTreeBean;

public class NaviAdapter extends BaseQuickAdapter<DepartmentTreeBean, BaseViewHolder> {

    public NaviAdapter() {
        super(2131493165);
    }

    @Override
    public void convert(BaseViewHolder helper, DepartmentTreeBean item) {
        helper.setText(R.id.title, item.getInsName());
        // Both branches set the colour and the visibility, so a recycled row drops any earlier
        // highlight.
        if (getItemCount() - 1 == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.title, Color.parseColor("#409DFB"));
            helper.getView(2131296626).setVisibility(View.GONE);
        } else {
            helper.setTextColor(R.id.title, Color.parseColor("#191F25"));
            helper.getView(2131296626).setVisibility(View.VISIBLE);
        }
    }
}
