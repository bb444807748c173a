/*
 * Shows workflow groups: each row gets the group title and a nested five-column grid of that
 * group's flows, driven by a WorkbenchWorkflowAppAdapter. Clicks in that grid go to a
 * WorkflowItemClickListener that holds both the outer and the inner adapter.
 */
package com.jw.smartcloud.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.webview.WorkflowItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.bean.WorkflowBean;

public class WorkbenchWorkflowAdapter extends BaseQuickAdapter {

    public WorkbenchWorkflowAdapter() {
        super(R.layout.layout_workbench_workflow_item);
    }

    // gives the item click listener access to the adapter's context
    public static Context getAdapterContext(WorkbenchWorkflowAdapter adapter) {
        return adapter.getContext();
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WorkflowBean bean = (WorkflowBean) item;
        helper.setText(R.id.tv_title, bean.getClassName());
        // A new inner adapter and GridLayoutManager are made on every bind, so a reused row does
        // not keep the flows of the group it showed before.
        WorkbenchWorkflowAppAdapter appAdapter = new WorkbenchWorkflowAppAdapter();
        appAdapter.setList(bean.getFlows());
        RecyclerView recyclerview = helper.getView(R.id.rv);
        int spanCount = 5;
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerview.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(new WorkflowItemClickListener(this,appAdapter));
    }


}
