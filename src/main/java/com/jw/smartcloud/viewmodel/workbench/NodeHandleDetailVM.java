/*
 * Holds the node detail event for the view and sends load failures, through onDetailError or
 * onLoadError, to requestFailed with the error text.
 */
package com.jw.smartcloud.viewmodel.workbench;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.NodeDetailBean;
import com.jw.smartcloud.event.SingleLiveEvent;

public class NodeHandleDetailVM extends BaseViewModel {

    public SingleLiveEvent<NodeDetailBean> nodeDetail = new SingleLiveEvent<>();

    public void onLoadError(Throwable e) throws Exception {
        requestFailed(e.getMessage());
    }

    public void onDetailError(Throwable throwable) throws Exception {
        onLoadError(throwable);
    }
}
