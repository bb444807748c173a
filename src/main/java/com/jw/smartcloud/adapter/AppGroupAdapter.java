/*
 * Lists app group names and highlights one of them in blue by comparing each holder's layout
 * position with selectedPosition; all other rows use the dark default color.
 */
package com.jw.smartcloud.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.AppGroupBean;

/**
 * "应用分组"列表 Adapter
 */
public class AppGroupAdapter extends BaseQuickAdapter<AppGroupBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first group starts highlighted; setSelectedPosition only stores the
     * value, so callers must notify the adapter for the old and new rows to repaint.
     */
    public int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AppGroupAdapter() {
        super(2131493066);
    }

    @Override public void convert(BaseViewHolder holder, AppGroupBean item) {
        holder.setText(2131297141, item.getGroupName());
        // Example: with selectedPosition 2, only the third row is colored blue.
        if (selectedPosition == holder.getLayoutPosition()) {
            holder.setTextColor(2131297141, Color.parseColor("#409DFB"));
        } else {
            holder.setTextColor(2131297141, Color.parseColor("#ff191f25"));
        }
    }
}
