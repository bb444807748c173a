/*
 * Runs paged contact searches by keyword, for people or for departments as chosen by searchType.
 * refresh restarts at page 1 and loadMore advances currentPage, and both then call requestSearch.
 * requestSearch builds a DepartmentParamBean, turns it into a request body and subscribes to the
 * matching ApiRepository call. The result, or null on error, is posted to personResult or
 * departmentResult for the observing screen.
 */
package com.jw.smartcloud.viewmodel.contacts;

import androidx.databinding.ObservableField;

import app.image.AppUtils;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.DepartmentListBean;
import com.jw.smartcloud.bean.DepartmentParamBean;
import com.jw.smartcloud.bean.DepartmentPersonListBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class OrganizationalSearchVM extends BaseViewModel {
    public ObservableField<String> searchKeyword = new ObservableField<>("");
    /**
     * 0 selects the person search and 1 the department search; any other value makes requestSearch
     * send nothing.
     */
    public int searchType=0;
    /**
     * Starts at 0, so a loadMore before any refresh asks for page 1; refresh sets it to 1
     * directly.
     */
    public int currentPage=0;
    public int pageSize=15;
    public SingleLiveEvent<DepartmentPersonListBean> personResult;
    public SingleLiveEvent<DepartmentListBean> departmentResult;

    public OrganizationalSearchVM() {
        personResult=new SingleLiveEvent<>();
        departmentResult=new SingleLiveEvent<>();
    }

    /**
     * 搜索
     */
    public void refresh() {
        currentPage = 1;
        requestSearch();
    }

    public final void requestSearch() {
        switch (searchType) {
            case 0:
                DepartmentParamBean personParam = new DepartmentParamBean();
                personParam.setPageNum(currentPage);
                personParam.setPageSize(pageSize);
                // Person search matches the keyword as the account name; the department branch
                // instead sends the keyword as insName together with the current main institution
                // id.
                personParam.setAccountName(searchKeyword.get());
                RetrofitClient.getInstance();
                RequestBody personBody = BindingAdapters.toRequestBody(personParam);
                // The loading dialog is shown on subscription and dismissed in doFinally, which
                // runs after success, error or disposal.
                Disposable personDisposable = StringFormatter.applySchedulers(ApiRepository.getInstance()
                        .personalOrganizationSearch(personBody)
                        .compose(BindingAdapters::RxAdapterHelper))
                        .doOnSubscribe(subscription -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(departmentPersonListBean -> {
                            personResult.postValue(departmentPersonListBean);
                        }, throwable -> {
                            // Posting null on failure still delivers a value to personResult
                            // observers, so they can tell that the request ended without data.
                            personResult.postValue(null);
                            requestFailed(throwable.getMessage());
                        });
                addDisposable(personDisposable);
                break;
            case 1:
                DepartmentParamBean departmentParam = new DepartmentParamBean();
                departmentParam.setPageNum(currentPage);
                departmentParam.setPageSize(pageSize);
                departmentParam.setInsId(AppUtils.currentMainInsId());
                departmentParam.setInsName(searchKeyword.get());
                RetrofitClient.getInstance();
                RequestBody departmentBody = BindingAdapters.toRequestBody(departmentParam);
                Disposable departmentDisposable = StringFormatter.applySchedulers(ApiRepository.getInstance()
                        .departmentSearch(departmentBody)
                        .compose(BindingAdapters::RxAdapterHelper))
                        .doOnSubscribe(subscription -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(departmentListBean -> {
                            departmentResult.postValue(departmentListBean);
                        }, throwable -> {
                            departmentResult.postValue(null);
                            requestFailed(throwable.getMessage());
                        });
                addDisposable(departmentDisposable);
                break;
        }
    }


    public void loadMore() {
        // Example: after refresh currentPage is 1, so the first loadMore requests page 2 with the
        // same keyword and a pageSize of 15.
        currentPage=currentPage+1;
        requestSearch();
    }
}
