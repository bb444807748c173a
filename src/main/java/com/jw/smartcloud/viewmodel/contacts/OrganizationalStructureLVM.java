/*
 * Loads organization data for the structure list screen: department lists for an institution, the
 * people in a department, and an institution's department tree. Each loader rejects an empty id
 * with a toast and makes no request. Otherwise it calls ApiRepository, adapts the response through
 * RxAdapterHelper and SchedulerTransformer, and reports errors through requestFailed. Tree and
 * person results are posted to treeResult and personResult, while institution results go to an
 * OrganizationalDepartmentListUpdater built with this view model.
 */
package com.jw.smartcloud.viewmodel.contacts;

import android.text.TextUtils;

import util.callback.Notifier;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import app.callback.contacts.OrganizationalSearchAction;
import app.callback.contacts.OrganizationalDepartmentListUpdater;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentParamBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentTreeBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 组织结构列表页面ViewModel
 */
public class OrganizationalStructureLVM extends BaseViewModel {
    public Notifier refreshCommand;
    /**
     * Each SingleLiveEvent carries one kind of result; departmentResult is not posted by any
     * method in this class itself.
     */
    public SingleLiveEvent<List<DepartmentTreeBean>> treeResult;
    public SingleLiveEvent<List<DepartmentBean>> departmentResult;
    public SingleLiveEvent<List<DepartmentPersonBean>> personResult;

    public OrganizationalStructureLVM() {
        refreshCommand = new Notifier<>(new OrganizationalSearchAction(this));
        treeResult = new SingleLiveEvent<>();
        departmentResult = new SingleLiveEvent<>();
        personResult = new SingleLiveEvent<>();
    }

    /**
     * 读取机构树
     *
     * @param organizationId 机构id
     */
    public void loadInstitutionTree(String organizationId) {
        // TextUtils.isEmpty treats null and "" alike, so both show the resource toast and return
        // before any network call.
        if (TextUtils.isEmpty(organizationId)) {
            ToastUtils.showResource(2131820868);
            return;
        }
        DepartmentParamBean params = new DepartmentParamBean();
        params.setInsId(organizationId);
        RetrofitClient.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(params);
        // Unlike the search screens, these requests show no loading dialog.
        Disposable disposable = ApiRepository.getInstance().departmentSearchByInstitution(body)
                .compose(BindingAdapters::RxAdapterHelper)
                .compose(new SchedulerTransformer<>())
                .subscribe(new OrganizationalDepartmentListUpdater(this), throwable -> {
                    requestFailed(throwable.getMessage());
                });
        addDisposable(disposable);
    }

    /**
     * 读取部门成员
     *
     * @param departmentId 部门id
     */
    public void loadDepartmentPersons(String departmentId) {
        if (TextUtils.isEmpty(departmentId)) {
            ToastUtils.showResource(2131820868);
            return;
        }
        DepartmentParamBean params = new DepartmentParamBean();
        params.setDepId(departmentId);
        // Besides the department id, the body always carries isEnable as the fixed string "0".
        params.setIsEnable("0");
        RetrofitClient.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(params);
        Disposable disposable = ApiRepository.getInstance().departmentSearchByPersonall(body)
                .compose(BindingAdapters::RxAdapterHelper)
                .compose(new SchedulerTransformer<>())
                .subscribe(this::showDepartmentPersons, throwable -> {
                    requestFailed(throwable.getMessage());
                });
        addDisposable(disposable);
    }

    /**
     * 查询部门列表树
     *
     * @param organizationId 机构id
     */
    public void loadDepartmentTree(String organizationId) {
        if (TextUtils.isEmpty(organizationId)) {
            ToastUtils.showResource(2131820868);
            return;
        }
        RetrofitClient.getInstance();
        // This call takes the institution id itself instead of a request body built from
        // DepartmentParamBean.
        Disposable disposable = ApiRepository.getInstance().departmentSearchByInstitutionTree(organizationId)
                .compose(BindingAdapters::RxAdapterHelper)
                .compose(new SchedulerTransformer<>())
                .subscribe(this::showDepartmentTree, throwable -> {
                    requestFailed(throwable.getMessage());
                });
        addDisposable(disposable);
    }

    public final void showDepartmentTree(List<DepartmentTreeBean> list) {
        // A null list is dropped silently: treeResult receives nothing, so observers only ever see
        // non-null lists from here.
        if (list == null) {
            return;
        }
        treeResult.postValue(list);
    }


    /**
     * Same rule as showDepartmentTree: null results are ignored and only non-null lists reach
     * personResult.
     */
    public final void showDepartmentPersons(List<DepartmentPersonBean> personBeans) {
        if (personBeans == null) {
            return;
        }
        personResult.postValue(personBeans);
    }


}
