/*
 * Backs the page that manages added apps. It loads them through ManageAddedAppListUpdater, removes
 * one app by id, and offers commands to open the reorder and search pages. Removal shows a dialog
 * until the request ends. A 20000 code shows the server message and fires removeSuccessEvent, and
 * anything else goes to requestFailed.
 */
package com.jw.smartcloud.viewmodel.appcenter;

import util.callback.Notifier;
import app.callback.appcenter.ManageAddedAppListUpdater;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.activity.appcenter.OrderAddedAppActivity;
import com.jw.smartcloud.activity.appcenter.SearchAppActivity;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.AppParamBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

/**
 *  描述：管理已添加应用VM类
 */
public class ManageAddedAppVM extends BaseViewModel {

    /** 已添加的应用列表 */
    public SingleLiveEvent<List<AppCenterBean>> addedApps = new SingleLiveEvent<>();
    /** 成功删除一个应用时发送通知 */
    public SingleLiveEvent<Void> removeSuccessEvent = new SingleLiveEvent<>();
    /** 排序应用的命令 */
    public Notifier orderAppCommand = new Notifier<>(() -> startActivity(OrderAddedAppActivity.class));
    /** 打开应用搜索界面的命令 */
    public Notifier searchCommand = new Notifier<>(() -> startActivity(SearchAppActivity.class));
    /**
     * 请求当前已添加的所有应用
     */
    public void loadAddedApps() {
        // This load shows no dialog. The updater receives this ViewModel, and errors only report
        // their message.
        addDisposable(ApiRepository.getInstance().getAppCenterList()
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ManageAddedAppListUpdater(this), t -> requestFailed(t.getMessage())));
    }

    /** 删除已添加的应用 */
    public void removeApp(String appId) {
        AppParamBean param = new AppParamBean();
        // The ids field takes a list, so the single id is wrapped in a one-element list. Each call
        // sends exactly one id.
        param.setIds(Arrays.asList(appId));
        ApiRepository.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(param);
        addDisposable(RetrofitClient.getApiService().deleteApps(body)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(this::onRemoveResult, t -> requestFailed(t.getMessage())));
    }

    public final void onRemoveResult(BaseResponse response) {
        // The toast and removeSuccessEvent fire only on 20000. An observer of that event can then
        // reload the list with loadAddedApps.
        if (response.getCode() == 20000) {
            ToastUtils.show(response.getMessage());
            removeSuccessEvent.setValue(null);
        } else {
            requestFailed(response.getMessage());
        }
    }
}
