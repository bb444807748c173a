/*
 * Fills each operation row with the device name, the start time and the status text, then colors
 * the status label by its status code.
 */
package com.jw.smartcloud.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.OperationListBean;
import com.jw.smartcloud.view.CustomTextView;

public class OperationListAdapter extends BaseQuickAdapter {
    public OperationListAdapter() {
        super(R.layout.layout_operation_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        OperationListBean.ListBean bean=(OperationListBean.ListBean)item;

        helper.setText(R.id.tv_name,bean.getDeviceName())
                .setText(R.id.tv_time,bean.getStartTime())
                .setText(R.id.tv_apply,bean.getStatusStr());
        CustomTextView tvApply=helper.getView(R.id.tv_apply);
        int color;
        // Only "0" (white text on a #409DFB fill) and "1" (grey #7E7E7E text on a #E5E5E5 fill)
        // set colors. Any other code leaves the label as its last binding left it, which matters
        // when rows are reused. A null status makes the String switch throw NullPointerException.
        switch (bean.getStatus()){
            case "0":
                color=Color.WHITE;
                tvApply.setTextColor(color);
                tvApply.setSolidColor(Color.parseColor("#409DFB"));
                break;
            case "1":
                color=Color.parseColor("#7E7E7E");
                tvApply.setTextColor(color);
                color=Color.parseColor("#E5E5E5");
                tvApply.setSolidColor(color);
                break;
        }
    }
}
