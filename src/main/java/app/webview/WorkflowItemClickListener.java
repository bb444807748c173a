/*
 * Item click listener for a workflow list that opens the start-process screen for the tapped flow,
 * taking the flow id from appAdapter at the clicked position.
 */
package app.webview;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.adapter.WorkbenchWorkflowAdapter;
import com.jw.smartcloud.adapter.WorkbenchWorkflowAppAdapter;
import com.jw.smartcloud.bean.WorkflowBean;

public class WorkflowItemClickListener implements OnItemClickListener {

    public final WorkbenchWorkflowAdapter adapter;
    public final WorkbenchWorkflowAppAdapter appAdapter;

    public WorkflowItemClickListener(WorkbenchWorkflowAdapter adapter, WorkbenchWorkflowAppAdapter appAdapter) {
        this.adapter = adapter;
        this.appAdapter = appAdapter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
        // The position is looked up in appAdapter rather than the clicked adapter1, and its item
        // is cast to FlowsBean, so any other item type throws ClassCastException. The context
        // comes from adapter through getAdapterContext.
        InitiateProcessActivity.startWithFlowId(WorkbenchWorkflowAdapter.getAdapterContext(adapter),
                ((WorkflowBean.FlowsBean) appAdapter.getItem(position)).getFlowId());
    }

}
