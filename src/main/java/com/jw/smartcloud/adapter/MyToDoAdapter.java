/*
 * Lists to-do workflow items with the class name, plus the instance name and start time each after
 * a fixed Chinese label. A status badge shows the flow status unless hideStatus is set.
 */
package com.jw.smartcloud.adapter;

import android.graphics.Color;

import b.c.a.a.a;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.view.CustomTextView;

public class MyToDoAdapter extends BaseQuickAdapter<ToDoBean.ListBean, BaseViewHolder> {

    /**
     * Read on every bind; when true the badge is not touched at all.
     */
    public boolean hideStatus;

    public MyToDoAdapter() {
        super(2131493094);
    }

    @Override
    public void convert(BaseViewHolder helper, ToDoBean.ListBean item) {
        helper.setText(2131297189, item.getClassName())
                .setText(2131297180, a.l("工作流主题：")
                        .append(item.getInstanceName())
                        .toString())
                .setText(2131297181, a.l("工作流时间：")
                        .append(item.getStartTime())
                        .toString());
        CustomTextView statusTextView = helper.getView(2131297121);
        if (!hideStatus) {
            // Status "0" shows in-progress text, white on green. Status "1" shows completed text,
            // blue on light blue. Any other value leaves the badge as it was.
            switch (item.getFlowStatus()) {
                case "0":// 进行中
                    statusTextView.setText("进行中");
                    statusTextView.setTextColor(Color.parseColor("#ffffff"));
                    statusTextView.setSolidColor(Color.parseColor("#03CE33"));
                    break;
                case "1":// 已完成
                    statusTextView.setText("已完成");
                    statusTextView.setTextColor(Color.parseColor("#3194F7"));
                    statusTextView.setSolidColor(Color.parseColor("#D6EAFD"));
                    break;
            }
        }
    }
}
