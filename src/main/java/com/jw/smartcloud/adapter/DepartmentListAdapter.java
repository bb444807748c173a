/*
 * Lists departments by name with a member count and, in selection mode, shows a sign that reflects
 * each department's selected state.
 */
package com.jw.smartcloud.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.DepartmentBean;

/**
 * 部门列表 Adapter
 */
public class DepartmentListAdapter extends BaseQuickAdapter<DepartmentBean, BaseViewHolder> {
    /**
     * When false, convert leaves the sign view alone, so its visibility is whatever the layout
     * gives it.
     */
    public boolean showSelect;

    public DepartmentListAdapter() {
        super(2131493075);
    }

    @Override public void convert(BaseViewHolder holder, DepartmentBean item) {
        if (showSelect) {
            View selectSign = holder.getView(2131297220);
            if (item.isSelected()) {
                selectSign.setBackgroundResource(2131624022);
            } else {
                selectSign.setBackgroundResource(2131624023);
            }

            // The sign is only made visible in this branch; nothing in this adapter hides it
            // again.
            if (selectSign.getVisibility() != View.VISIBLE) {
                selectSign.setVisibility(View.VISIBLE);
            }
        }

        // A null or empty account count gives an empty label; example: "12" becomes "(12人）".
        holder.setText(2131297141, item.getInsName())
                .setText(2131297094, TextUtils.isEmpty(item.getAccountNum()) ?
                        "" : new StringBuilder("(").append(item.getAccountNum()).append("人）").toString());
    }
}
