/*
 * Loads pages of operations filtered by status, using the pageNum and pageSize counters from
 * BaseListViewModel: refresh resets pageNum to 1, and loadMore advances it by one, before each
 * request. Successful responses go to an OperationListBeanUpdater built around this view model. On
 * an error the message is reported and listEvent receives null. openHistory reopens the same list
 * activity with a history title.
 */
package com.jw.smartcloud.viewmodel.operation;

import android.os.Bundle;

import app.callback.operation.OperationListBeanUpdater;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;
import data.api.ApiRepository;

import com.jw.smartcloud.activity.operation.OperationListActivity;
import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.OperationListBean;
import com.jw.smartcloud.bean.OperationParam;
import com.jw.smartcloud.event.SingleLiveEvent;

public class OperationListVM extends BaseListViewModel {
    public SingleLiveEvent<OperationListBean> listEvent = new SingleLiveEvent<>();
    /**
     * Sent unchanged as the status filter; if it is never set, it goes out as null.
     */
    public String status;

    public Notifier openHistoryCommand = new Notifier<>(this::openHistory);

    /**
     * The toolbar's right text opens the history list: the same command as openHistoryCommand.
     */
    public Notifier rightTextCommand = openHistoryCommand;

    public void loadList() {
        OperationParam param = new OperationParam();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setStatus(status);
        RetrofitClient.getInstance();
        addDisposable(ApiRepository.getInstance().operationList(BindingAdapters.toRequestBody(param))
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .subscribe(new OperationListBeanUpdater(this), throwable -> {
                    requestFailed(throwable.getMessage());
                    listEvent.postValue(null);
                }));
    }

    public final void openHistory() {
        Bundle bundle = new Bundle();
        // The title reaches the new activity under the "title" key.
        bundle.putString("title", "历史运维");
        startActivity(OperationListActivity.class, bundle);
    }


    @Override
    public void loadMore() {
        // Advanced before loadList runs, so the request carries the next page, e.g. page 2 after
        // the first load.
        pageNum++;
        loadList();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadList();
    }
}
