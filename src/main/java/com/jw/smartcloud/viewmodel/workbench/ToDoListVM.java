package com.jw.smartcloud.viewmodel.workbench;

import app.net.RetrofitClient;
import app.callback.workbench.ToDoBeanUpdater;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;
import data.api.ApiRepository;
import io.reactivex.disposables.Disposable;

import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.event.SingleLiveEvent;

public class ToDoListVM extends BaseListViewModel {

    /**
     * listType selects the endpoint: 0 uses getMyStartedPage, 1 uses getToDoRecords through
     * ApiRepository, 2 uses getMyHandledPage and 3 uses getCcTodoPage. Any other value loads
     * nothing.
     */
    public int listType = 0;

    public SingleLiveEvent<ToDoBean> toDoEvent = new SingleLiveEvent();

    public final void loadToDos() {
        switch (listType) {
            case 0:
                Disposable disposableAL = StringFormatter.wrapObservable(RetrofitClient.getApiService()
                        .getMyStartedPage(pageNum, pageSize)
                        .compose(BindingAdapters::unwrapResponse))
                        .doOnSubscribe(upstream -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(new ToDoBeanUpdater(this), error -> requestFailed(error.getMessage()));
                addDisposable(disposableAL);
                break;
            case 1:
                // Unlike the other cases, this list comes through ApiRepository rather than
                // directly from RetrofitClient's API service.
                Disposable disposableBL = StringFormatter.wrapObservable(ApiRepository.getInstance().getToDoRecords(pageNum, pageSize)
                        .compose(BindingAdapters::unwrapResponse))
                        .doOnSubscribe(upstream -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(new ToDoBeanUpdater(this), error -> requestFailed(error.getMessage()));
                addDisposable(disposableBL);
                break;
            case 2:
                Disposable disposableCL = StringFormatter.wrapObservable(RetrofitClient.getApiService()
                        .getMyHandledPage(pageNum, pageSize)
                        .compose(BindingAdapters::unwrapResponse))
                        .doOnSubscribe(upstream -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(new ToDoBeanUpdater(this), error -> requestFailed(error.getMessage()));
                addDisposable(disposableCL);
                break;
            case 3:
                Disposable disposableDL = StringFormatter.wrapObservable(RetrofitClient.getApiService()
                        .getCcTodoPage(pageNum, pageSize)
                        .compose(BindingAdapters::unwrapResponse))
                        .doOnSubscribe(upstream -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(new ToDoBeanUpdater(this), error -> requestFailed(error.getMessage()));
                addDisposable(disposableDL);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMore() {
        // pageNum advances before the load, so after a refresh at page 1 the next call requests
        // page 2.
        pageNum++;
        loadToDos();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadToDos();
    }

    @Override
    public void requestFailed(String message) {
        super.requestFailed(message);
        toDoEvent.postValue(null);
    }
}
