/*
 * Backs the reorder page. Received app lists are posted to appList, and a right-text click fires
 * saveEvent. saveOrder then sends the ordered ids. On a 20000 response it shows the message, posts
 * app_data_change on the bus for other pages and closes itself. Other codes keep the page open and
 * go to requestFailed.
 */
package com.jw.smartcloud.viewmodel.appcenter;

import app.data.LiveEventBus;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.AppParamBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.List;

import okhttp3.RequestBody;

public class OrderAddedAppVM extends BaseViewModel {

    /** 已添加的应用列表 */
    public SingleLiveEvent<List<AppCenterBean>> appList = new SingleLiveEvent<>();
    /** 点击右侧文字时发送的事件 */
    public SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();

    /**
     * 请求当前已添加的所有应用（请求数据成功）
     */
    public void onAppsReceived(List beans) throws Exception {
        appList.postValue(beans);
    }

    /**
     * 请求当前已添加的所有应用（请求数据失败）
     */
    public void onError(Throwable t) throws Exception {
        requestFailed(t.getMessage());
    }

    /** 保存排序结果 */
    public void saveOrder(List<String> idList) {
        AppParamBean param = new AppParamBean();
        // The ids are sent in list order, so callers must pass them in the order they should be
        // saved.
        param.setIds(idList);
        ApiRepository.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(param);
        addDisposable(RetrofitClient.getApiService().sortApps(body)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(this::onOrderResult, t -> requestFailed(t.getMessage())));
    }

    public final void onOrderResult(BaseResponse response) {
        if (response.getCode() == 20000) {
            ToastUtils.show(response.getMessage());
            LiveEventBus.Holder.INSTANCE.get("app_data_change").postValue(true);
            // The bus event is posted before finish closes the page.
            finish();
        } else {
            requestFailed(response.getMessage());
        }
    }

    @Override
    public void onRightTextClicked() {
        // This replaces the base right-text action with a one-shot event. No request is sent here.
        saveEvent.setValue(null);
    }

    /** 已添加的应用（请求数据成功） */
    public void onAppsLoaded(List beans) throws Exception {
        // This delegates to onAppsReceived, so both success entry points post to appList the same
        // way.
        onAppsReceived(beans);
    }

    /** 已添加的应用（请求数据失败） */
    public void onLoadFailed(Throwable t) throws Exception {
        // This delegates to onError, so both failure entry points report only the message.
        onError(t);
    }
}
