/*
 * Backs app search. search sends the bound keyword and posts the results, and addApp adds a found
 * app by id. Both requests show a dialog until they end. A successful add posts app_data_change on
 * the bus so other app lists can refresh, while this page stays open.
 */
package com.jw.smartcloud.viewmodel.appcenter;

import androidx.databinding.ObservableField;

import app.data.LiveEventBus;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.bean.AppParamBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.List;

import okhttp3.RequestBody;

public class SearchAppVM extends BaseViewModel {

    /** 搜索关键字双向绑定 */
    public ObservableField<String> keyword = new ObservableField<>("");
    /** 搜索结果 */
    public SingleLiveEvent<List<AppByGroupIdBean>> searchResults = new SingleLiveEvent<>();

    /** 点击搜索按钮请求 */
    public void search() {
        ApiRepository.getInstance();
        // The keyword is read when search runs, so the latest bound text is sent. It starts as an
        // empty string, not null.
        addDisposable(RetrofitClient.getApiService().queryAppsByName(keyword.get())
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(searchResults::postValue, t -> {
                    // On failure, null is posted first so the earlier results are replaced rather
                    // than left showing. The error is reported after that.
                    searchResults.postValue(null);
                    requestFailed(t.getMessage());
                }));
    }

    /** 添加应用 */
    public void addApp(String appId) {
        AppParamBean param = new AppParamBean();
        param.setAppId(appId);
        ApiRepository.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(param);
        addDisposable(RetrofitClient.getApiService().addApps(body)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(this::onAddResult, t -> requestFailed(t.getMessage())));
    }

    /** 通知公共应用列表更新数据 */
    public final void onAddResult(BaseResponse response) {
        // Unlike AppCenterVM, no local event fires here. The toast and the bus post are the only
        // success signals.
        if (response.getCode() == 20000) {
            ToastUtils.show(response.getMessage());
            LiveEventBus.Holder.INSTANCE.get("app_data_change").postValue(true);
        } else {
            requestFailed(response.getMessage());
        }
    }
}
