/*
 * Drives the workbench screen with three independent requests: the app center list, the first
 * to-do page and all workflows. Commands open the app center and the to-do list. When loading is
 * true, each request's doFinally decrements the shared remainCount, and the call that brings it to
 * zero clears loading and posts on the workbench_request_remain bus key. A caller batching the
 * three loads must set loading to true first, and remainCount must match the number of requests
 * started.
 */
package com.jw.smartcloud.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import util.callback.Notifier;
import app.data.LiveEventBus;
import app.callback.WorkbenchListUpdater;
import app.callback.WorkbenchTaskListUpdater;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.AppUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.activity.appcenter.AppCenterActivity;
import com.jw.smartcloud.activity.workbench.TodoListActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.bean.WorkflowBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.List;

/**
 * <p>描述：工作台的ViewModel
 */
public class WorkbenchViewModel extends BaseViewModel {

    /** 为true时，每个请求结束都会计入剩余请求数，全部结束后发射请求结束信号 */
    public boolean loading = false;
    /** 并行加载时使用的计数器，当为0时发射请求结束信号 */
    public int remainCount = 3;
    /** 工作台标题 */
    public ObservableField<String> title = new ObservableField<>(AppUtils.currentMainInsName());
    /** 应用中心命令 */
    public Notifier appCenterCommand = new Notifier<>(this::openAppCenter);
    /** 应用列表数据 */
    public SingleLiveEvent<List<AppCenterBean>> appList = new SingleLiveEvent<>();
    /** 待办任务数量的文字 */
    public ObservableField<String> todoCount = new ObservableField<>();
    /** 待办角标的可见性，数量为0时隐藏 */
    public ObservableInt badgeVisibility = new ObservableInt(View.GONE);
    /** 待办应用功能的命令 */
    public Notifier todoCommand = new Notifier<>(this::openTodoList);
    /** 待办任务的Bean类 */
    public SingleLiveEvent<ToDoBean> todoEvent = new SingleLiveEvent<>();
    /** 流程列表数据 */
    public SingleLiveEvent<List<WorkflowBean>> workflowList = new SingleLiveEvent<>();

    /** 回调请求结束的公共方法 */
    public void onRetryFinished() {
        // Example: starting at 3, three finished requests bring it to 0 and post the signal.
        // Because the test is <= rather than ==, each further call below zero posts again.
        remainCount -= 1;
        if (remainCount <= 0) {
            loading = false;
            LiveEventBus.Holder.INSTANCE.get("workbench_request_remain").postValue(true);
        }
    }

    /** 加载工作台的应用列表*/
    public void loadWorkflows() {
        addDisposable(ApiRepository.getInstance().getAppCenterList()
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal. A failed request therefore
                    // still counts toward the total, and the batch cannot wait forever on it.
                    if (loading) {
                        onRetryFinished();
                    }
                })
                .subscribe(new WorkbenchListUpdater(this), t -> requestFailed(t.getMessage())));
    }

    /** 加载待办任务*/
    public void loadTodo() {
        // The result goes to onTodoLoaded, which reads only the total for the badge and forwards
        // the bean. Errors only report their message.
        addDisposable(ApiRepository.getInstance().getToDoList(1, 3)
                .compose(BindingAdapters::ioToMain).compose(new SchedulerTransformer<>())
                .doFinally(() -> {
                    if (loading) {
                        onRetryFinished();
                    }
                })
                .subscribe(this::onTodoLoaded, t -> requestFailed(t.getMessage())));
    }

    /** 加载常用应用*/
    public void loadApps() {
        ApiRepository.getInstance();
        addDisposable(RetrofitClient.getApiService().getAllWorkflows()
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> {
                    // This is the same counting step as in the other two loads. Without it the
                    // counter would never reach zero.
                    if (loading) {
                        onRetryFinished();
                    }
                })
                .subscribe(new WorkbenchTaskListUpdater(this), t -> requestFailed(t.getMessage())));
    }

    /** 打开公共应用中心*/
    public void openAppCenter() {
        startActivity(AppCenterActivity.class);
    }

    /** 打开待办任务列表*/
    public void openTodoList() {
        startActivity(TodoListActivity.class);
    }

    /** 待办任务加载成功调用此方法（获取待办总条数展示到角标上）*/
    public final void onTodoLoaded(ToDoBean bean) {
        if (bean != null) {
            //获取到任务总数
            int total = bean.getTotal();
            // Example: a total of 150 shows "99+" and 42 shows "42". A total of 0 shows "0", but
            // the badge is hidden by the next line.
            todoCount.set(total > 99 ? "99+" : String.valueOf(total));
            //大于0显示数量，小于等于0关闭提示
            badgeVisibility.set(total > 0 ? View.VISIBLE : View.GONE);
            //通知工作台发生总数修改的事件
            LiveEventBus.Holder.INSTANCE.get("todo_total").postValue(total);
        }
        todoEvent.postValue(bean);
    }
}
