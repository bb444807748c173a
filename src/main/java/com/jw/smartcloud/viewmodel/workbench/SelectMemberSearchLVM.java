/*
 * Runs a paged keyword search over either people or departments, choosing the target with
 * searchMode. loadSearchResults builds the request from the inherited pageNum and pageSize plus
 * searchKeyword, shows a loading dialog while it runs and posts the page to the matching event.
 * The paging entry points only move pageNum before calling it, so callers set the keyword and mode
 * first.
 */
package com.jw.smartcloud.viewmodel.workbench;

import androidx.databinding.ObservableField;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.image.AppUtils;
import app.net.RetrofitClient;
import app.util.StringFormatter;
import io.reactivex.disposables.Disposable;

import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.bean.DepartmentListBean;
import com.jw.smartcloud.bean.DepartmentParamBean;
import com.jw.smartcloud.bean.DepartmentPersonListBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import okhttp3.RequestBody;

public class SelectMemberSearchLVM extends BaseListViewModel {

    public ObservableField<String> searchKeyword = new ObservableField<>("");

    /**
     * A value of 0 searches people by account name, and 1 searches departments within the current
     * main institution. Any other value makes loadSearchResults send nothing.
     */
    public int searchMode = 0;

    public SingleLiveEvent<DepartmentPersonListBean> personListEvent = new SingleLiveEvent();

    public SingleLiveEvent<DepartmentListBean> departmentListEvent = new SingleLiveEvent();

    public final void loadSearchResults() {
        if (searchMode == 0) {
            DepartmentParamBean param = new DepartmentParamBean();
            param.setPageNum(pageNum);
            param.setPageSize(pageSize);
            param.setAccountName(searchKeyword.get());
            RequestBody requestBody = BindingAdapters.toRequestBody(param);
            Disposable disposable = StringFormatter.wrapObservable(RetrofitClient.getApiService()
                    .querySonList(requestBody)
                    .compose(BindingAdapters::unwrapResponse))
                    .doOnSubscribe(upstream -> showDialog(""))
                    .doFinally(this::dismissDialog)
                    .subscribe(this::onPersonsLoaded,this::onPersonsRequestError);
            addDisposable(disposable);
        } else if (searchMode == 1) {
            DepartmentParamBean param = new DepartmentParamBean();
            param.setPageNum(pageNum);
            param.setPageSize(pageSize);
            // Department search is scoped to the institution that AppUtils.currentMainInsId
            // returns, with the keyword sent as insName.
            param.setInsId(AppUtils.currentMainInsId());
            param.setInsName(searchKeyword.get());
            RequestBody requestBody = BindingAdapters.toRequestBody(param);
            Disposable disposable = StringFormatter.wrapObservable(RetrofitClient.getApiService()
                    .getDeptsPage(requestBody)
                    .compose(BindingAdapters::unwrapResponse))
                    .doOnSubscribe(upstream -> showDialog(""))
                    .doFinally(this::dismissDialog)
                    .subscribe(this::onDepartmentsLoaded,this::onDepartmentsRequestError);
            addDisposable(disposable);
        }
    }

    /**
     * This does the same as loadMore; from page 1, for example, it requests page 2 with the same
     * keyword and mode.
     */
    public void loadNextPage(){
        pageNum++;
        loadSearchResults();
    }

    /**
     * This does the same as refresh, resetting to page 1 so that a changed keyword starts from the
     * first page.
     */
    public void searchFromStart(){
        pageNum = 1;
        loadSearchResults();
    }

    private void onPersonsLoaded(DepartmentPersonListBean data) {
        personListEvent.postValue(data);
    }

    private void onDepartmentsLoaded(DepartmentListBean data) {
        departmentListEvent.postValue(data);
    }

    /**
     * Null is posted before the failure is reported, so the observer learns that the request ended
     * without data.
     */
    private void onPersonsRequestError(Throwable throwable) {
        personListEvent.postValue(null);
        requestFailed(throwable.getMessage());
    }

    private void onDepartmentsRequestError(Throwable throwable) {
        departmentListEvent.postValue(null);
        requestFailed(throwable.getMessage());
    }

    @Override
    public void loadMore() {
        pageNum++;
        loadSearchResults();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadSearchResults();
    }
}
