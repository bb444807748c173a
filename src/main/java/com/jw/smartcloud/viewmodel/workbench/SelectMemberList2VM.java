/*
 * Backs a member-selection screen: it loads an institution's departments, a department's people
 * and a tree lookup from the API, and it creates chat groups. Each request turns a parameter bean
 * into a RequestBody, unwraps the response and applies the shared SchedulerTransformer. Each
 * request also registers its Disposable with the base class through addDisposable. Results reach
 * the view through the SingleLiveEvent fields, while the close and dismiss notifiers let bound
 * views fire events that carry no payload.
 */
package com.jw.smartcloud.viewmodel.workbench;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.workbench.SelectMemberListUpdater;
import app.callback.workbench.SelectMemberSearchAction;
import app.data.LiveEventBus;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.image.ActivityStack;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import io.reactivex.disposables.Disposable;
import util.callback.Notifier;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ChatGroupBean;
import com.jw.smartcloud.bean.ChatGroupParam;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentParamBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentTreeBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.List;
import java.util.Stack;

import okhttp3.RequestBody;

public class SelectMemberList2VM extends BaseViewModel {

    public Notifier selectCommand = new Notifier(new SelectMemberSearchAction(this));

    /**
     * onDepartmentsLoaded and onPersonsLoaded post only non-null lists to these events.
     */
    public SingleLiveEvent<List<DepartmentBean>> departmentsEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<DepartmentPersonBean>> personsEvent = new SingleLiveEvent();
    public SingleLiveEvent<List<DepartmentTreeBean>> treeEvent = new SingleLiveEvent();

    /**
     * These events are typed Void because only the emission matters, so fireDismissEvent and
     * fireCloseEvent set them with null.
     */
    public SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent();
    public Notifier dismissCommand = new Notifier(() -> fireDismissEvent());



    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent();
    public Notifier closeCommand = new Notifier(() -> fireCloseEvent());


    /**
     * On success, both the original parameters and the result, cast to ChatGroupBean, go to
     * handleChatCreated. Errors go to requestFailed with the throwable's message.
     */
    public void createChatGroup(ChatGroupParam createGroupParam) {
        RequestBody httpBody = BindingAdapters.toRequestBody(createGroupParam);
        Disposable disposable =  RetrofitClient.getApiService()
                .createChatGroup(httpBody)
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .subscribe(result -> handleChatCreated(createGroupParam, (ChatGroupBean) result), error -> requestFailed(error.getMessage()));
        addDisposable(disposable);
    }


    /**
     * The returned group is stamped with the requested group name and broadcast on the create_chat
     * channel of the event bus before any activities are closed. A null result only shows a
     * failure toast and leaves the activity stack untouched.
     */
    public static void handleChatCreated(ChatGroupParam createGroupParam, ChatGroupBean result) throws Exception {
        if (result != null) {
            result.setChatTitle(createGroupParam.getGroupName());
            LiveEventBus.Holder.INSTANCE.with("create_chat").postValue(result);
            if (ActivityStack.activityStack!=null) {
                // Finish every activity above the bottom one of the stack
                Stack<Activity> viewStack = new Stack<>();
                for (int i = ActivityStack.activityStack.size() - 1; i >= 1; i--) {
                    viewStack.add(ActivityStack.activityStack.get(i));
                }
                for (Activity activity : viewStack) {
                    if (activity != null) {
                        // Each activity is removed from the shared stack before it is finished, so
                        // the stack no longer lists an activity that is closing.
                        ActivityStack.activityStack.remove(activity);
                        activity.finish();
                    }
                }
            }
        } else {
            ToastUtils.showMessage("创建失败");
        }
    }

    /**
     * A null or empty id shows a toast and sends nothing. Otherwise the id is sent as insId, and
     * the returned list goes to onDepartmentsLoaded.
     */
    public void loadDepartmentsByInsId(String insId) {
        if (TextUtils.isEmpty(insId)) {
            ToastUtils.showMessageRes(R.string.error_receive_empty);
            return;
        }
        DepartmentParamBean param = new DepartmentParamBean();
        param.setInsId(insId);
        RequestBody requestBody = BindingAdapters.toRequestBody(param);
        Disposable disposable = RetrofitClient.getApiService()
                .getSonDeptsWithoutPage(requestBody)
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .subscribe(this::onDepartmentsLoaded, error -> requestFailed(error.getMessage()));
        addDisposable(disposable);
    }

    /**
     * This follows the same guard and flow as loadDepartmentsByInsId, but the id is sent as depId
     * and the results go to onPersonsLoaded.
     */
    public void loadPersonsByDepId(String deptId) {
        if (TextUtils.isEmpty(deptId)) {
            ToastUtils.showMessageRes(R.string.error_receive_empty);
            return;
        }
        DepartmentParamBean param = new DepartmentParamBean();
        param.setDepId(deptId);
        RequestBody requestBody = BindingAdapters.toRequestBody(param);
        Disposable disposable = RetrofitClient.getApiService()
                .querySonListWithoutPage(requestBody)
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .subscribe(this::onPersonsLoaded, error -> requestFailed(error.getMessage()));
        addDisposable(disposable);
    }

    /**
     * The id is passed directly to getDeptTreeByIns rather than inside a RequestBody. The
     * unwrapped result goes to a SelectMemberListUpdater built with this view model.
     */
    public void loadPersonDetail(String personId) {
        if (TextUtils.isEmpty(personId)) {
            ToastUtils.showMessageRes(R.string.error_receive_empty);
            return;
        }
        Disposable disposable = RetrofitClient.getApiService()
                .getDeptTreeByIns(personId)
                .compose(BindingAdapters::unwrapResponse)
                .compose(new SchedulerTransformer<>())
                .subscribe(new SelectMemberListUpdater(this), error -> requestFailed(error.getMessage()));
        addDisposable(disposable);
    }

    public final void fireCloseEvent() {
        closeEvent.setValue(null);
    }

    public final void fireDismissEvent() {
        dismissEvent.setValue(null);
    }

    /**
     * Null results are dropped, so observers of departmentsEvent never receive a null list.
     */
    public final void onDepartmentsLoaded(List<DepartmentBean> data) {
        if (data != null )
        {
            departmentsEvent.postValue(data);
        }
    }

    public final void onPersonsLoaded(List<DepartmentPersonBean> data) {
        if (data != null) {
            personsEvent.postValue(data);
        }
    }
}
