/*
 * Backs the process detail screen. A loaded detail decides which action buttons and the withdraw
 * text are visible, and it records taskId and nodeId. The commands open the forward, reject,
 * handle and urge screens with those ids, and the right-text click withdraws the instance. A
 * successful withdraw is announced on the event bus and closes the screen.
 */
package com.jw.smartcloud.viewmodel.workbench;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import util.callback.Notifier;
import app.data.LiveEventBus;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import io.reactivex.disposables.Disposable;

import com.jw.smartcloud.activity.workbench.ForwardProcessActivity;
import com.jw.smartcloud.activity.workbench.HandleNodeActivity;
import com.jw.smartcloud.activity.workbench.HastenProcessActivity;
import com.jw.smartcloud.activity.workbench.RejectProcessActivity;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ProcessDetailBean;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.event.SingleLiveEvent;

public class ProcessDetailVM extends BaseViewModel {

    /**
     * taskId and nodeId are overwritten by each onDetailLoaded call. instanceId is never assigned
     * in this class, so openHasten and the withdraw request send whatever value the owner set.
     */
    public String taskId;
    public String instanceId;
    public String nodeId;
    public ObservableInt forwardVisibility = new ObservableInt(View.GONE);
    public ObservableInt handleVisibility = new ObservableInt(View.GONE);
    public ObservableInt hastenVisibility = new ObservableInt(View.GONE);
    public SingleLiveEvent<ProcessDetailBean> detailEvent = new SingleLiveEvent<>();
    public Notifier rejectCommand = new Notifier<>(this::openReject);
    public Notifier forwardCommand = new Notifier<>(this::openForward);
    public Notifier handleCommand = new Notifier<>(this::openHandleNode);
    public Notifier hastenCommand = new Notifier<>(this::openHasten);

    public void onSubscribe(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onLoadError(Throwable e) throws Exception {
        requestFailed(e.getMessage());
    }

    public final void onDetailLoaded(ProcessDetailBean data) {
        // Withdraw is offered through the right-hand title text, which is shown only when the
        // detail allows it.
        if (data.getCanWithdraw()) {
            setRightTextVisible(View.VISIBLE);
        } else {
            setRightTextVisible(View.GONE);
        }
        boolean canUrge = data.getCanUrge();
        taskId = data.getTaskId();
        // Forward is shown whenever a task id is present, whatever the value of canUrge.
        if (TextUtils.isEmpty(taskId)) {
            forwardVisibility.set(View.GONE);
        } else {
            forwardVisibility.set(View.VISIBLE);
        }
        // With canUrge set, an empty task id shows the urge button and a present one shows the
        // handle button; only the chosen button is set and the other keeps its previous value.
        // Without canUrge both buttons are hidden.
        if (canUrge) {
            if (TextUtils.isEmpty(taskId)) {
                hastenVisibility.set(View.VISIBLE);
            } else {
                handleVisibility.set(View.VISIBLE);
            }
        } else {
            handleVisibility.set(View.GONE);
            hastenVisibility.set(View.GONE);
        }
        nodeId = data.getNodeId();
        detailEvent.postValue(data);
    }

    public final void openForward() {
        // Forward and reject need a task id. When it is empty a parameter-error toast is shown and
        // no screen opens.
        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.show("参数错误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        startActivity(ForwardProcessActivity.class, bundle);
    }

    public final void openHandleNode() {
        // There is no emptiness check here: nodeId and taskId are passed as they are, null
        // included.
        Bundle bundle = new Bundle();
        bundle.putString("nodeId", nodeId);
        bundle.putString("taskId", taskId);
        startActivity(HandleNodeActivity.class, bundle);
    }

    public final void openHasten() {
        Bundle bundle = new Bundle();
        bundle.putString("instanceId", instanceId);
        startActivity(HastenProcessActivity.class, bundle);
    }

    public final void openReject() {
        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.show("参数错误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        startActivity(RejectProcessActivity.class, bundle);
    }

    @Override
    public void onRightTextClicked() {
        ProcessParam param = new ProcessParam();
        param.setInstanceId(instanceId);
        addDisposable(RetrofitClient.getApiService().withdrawInstance(BindingAdapters.toJsonBody(param))
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(this::onWithdrawResult, throwable -> {
                    requestFailed(throwable.getMessage());
                }));
    }

    public final void onWithdrawResult(BaseResponse data) {
        // Code 20000 means success: the message is toasted, true is posted on the withdraw-success
        // bus channel and the screen finishes. Other codes go to requestFailed.
        if (data.getCode() == 20000) {
            ToastUtils.show(data.getMessage());
            LiveEventBus.Holder.INSTANCE.with("withdraw_process_success").postValue(true);
            finish();
        } else {
            requestFailed(data.getMessage());
        }
    }

    /** 请求开始：显示加载框 */
    public void onLoadStart(Disposable disposable) throws Exception {
        onSubscribe(disposable);
    }
}
