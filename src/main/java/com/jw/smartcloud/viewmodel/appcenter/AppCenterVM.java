/*
 * Backs the app center screens. It loads the user's added apps, the group list and the apps of one
 * group into one-shot events, and it adds an app by id. Add and group-app requests show a dialog
 * on subscribe and dismiss it in doFinally, so the dialog closes on success or failure. A
 * successful add fires addSuccessEvent so the page can reload. Failures and non-success codes go
 * to requestFailed with the message.
 */
package com.jw.smartcloud.viewmodel.appcenter;

import androidx.databinding.ObservableField;

import util.callback.Notifier;
import app.callback.appcenter.AppCenterAppListUpdater;
import app.callback.appcenter.AppCenterGroupListUpdater;
import app.callback.appcenter.AppCenterGroupAppListUpdater;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.activity.appcenter.ManageAddedAppActivity;
import com.jw.smartcloud.activity.appcenter.SearchAppActivity;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.AppGroupBean;
import com.jw.smartcloud.bean.AppParamBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.List;

import okhttp3.RequestBody;

public class AppCenterVM extends BaseViewModel {

    /** 管理已添加的应用的命令 */
    public Notifier manageAppCommand = new Notifier<>(this::openManageAddedApp);
    /** 公共应用主页的应用数据 */
    public SingleLiveEvent<List<AppCenterBean>> appList = new SingleLiveEvent<>();
    /** 搜索框文字 */
    public ObservableField<String> keyword = new ObservableField<>("");

    /** 应用分组数据 */
    public SingleLiveEvent<List<AppGroupBean>> groupList = new SingleLiveEvent<>();
    /** 应用中心指定分组的应用列表 */
    public SingleLiveEvent<List<AppByGroupIdBean>> groupAppList = new SingleLiveEvent<>();

    /** 添加应用成功，通知刷新页面 */
    public SingleLiveEvent<Void> addSuccessEvent = new SingleLiveEvent<>();

    /** 打开搜索页 */
    public Notifier searchCommand = new Notifier<>(() -> startActivity(SearchAppActivity.class));

    /** 添加应用请求 */
    public void addApp(String appId) {
        // The body carries only the app id. BindingAdapters.toRequestBody builds the request body
        // from this bean for addApps.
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

    public final void onAddResult(BaseResponse response) {
        // Only code 20000 counts as success. Any other code, even from a request that completed,
        // is reported through requestFailed with the server's message, and no event fires.
        if (response.getCode() == 20000) {
            ToastUtils.show(response.getMessage());
            addSuccessEvent.setValue(null);
        } else {
            requestFailed(response.getMessage());
        }
    }

    /** 加载应用列表*/
    public void loadAddedApps() {
        // Unlike the add and group-app calls, this runs without the loading dialog. Results are
        // handed to AppCenterAppListUpdater along with this ViewModel.
        addDisposable(ApiRepository.getInstance().getAppCenterList()
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .subscribe(new AppCenterAppListUpdater(this), t -> requestFailed(t.getMessage())));
    }

    /** 获取指定分组的应用 */
    public void loadGroupApps(String groupId) {
        ApiRepository.getInstance();
        // The dialog opens at subscription and closes in doFinally, so it also closes when the
        // request fails.
        addDisposable(RetrofitClient.getApiService().getAppsByGroupId(groupId)
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> {
                    dismissDialog();
                })
                .subscribe(new AppCenterGroupAppListUpdater(this), t -> requestFailed(t.getMessage())));
    }

    /** 加载全部应用*/
    public void loadGroups() {
        ApiRepository.getInstance();
        // This also runs without a dialog. The group list is handed to AppCenterGroupListUpdater
        // with this ViewModel, and errors only report their message.
        addDisposable(RetrofitClient.getApiService().getAppGroupList()
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .subscribe(new AppCenterGroupListUpdater(this), t -> requestFailed(t.getMessage())));
    }

    public void openManageAddedApp() {
        startActivity(ManageAddedAppActivity.class);
    }
}
