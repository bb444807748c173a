/*
 * Binds one flow of a workflow group as a grid cell: its name goes to tv_name and its icon URL to
 * the view with id image. The outer WorkbenchWorkflowAdapter fills it with one group's FlowsBean
 * list.
 */
package com.jw.smartcloud.adapter;

import android.widget.ImageView;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import b.f.a.p.x.c.i_2;
import b.f.a.p.x.c.y;
import b.f.a.t.a;
import b.f.a.t.f_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.WorkflowBean;

public class WorkbenchWorkflowAppAdapter extends BaseQuickAdapter {
    public WorkbenchWorkflowAppAdapter() {
        super(R.layout.layout_workbench_workflow_appstart_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WorkflowBean.FlowsBean flowsBean=(WorkflowBean.FlowsBean)item;
        helper.setText(R.id.tv_name,flowsBean.getFlowName());
        //加载流程图标
        a<f_2>options=new f_2();
        // One options object, from an i_2 and a y given 8dp in pixels, is applied to the icon
        // chain and to the loaded_failed chain passed to b0.
        options.D(new i_2(),new y(BindingAdapters.dp2px(getContext(),8.0f)));
        BindingAdapters.with(getContext()).B(flowsBean.getIconUrl())
                .b0(BindingAdapters.with(getContext()).z(getContext().getResources().getDrawable(R.mipmap.loaded_failed))
                        .X(options)).X(options)
                .N((ImageView) helper.getView(org.litepal.R.id.image));
    }

}
