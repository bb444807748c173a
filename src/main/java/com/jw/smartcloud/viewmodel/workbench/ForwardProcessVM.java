/*
 * Posts a ProcessParam to the forward endpoint, with a loading dialog shown from subscription to
 * completion. On code 20000 it shows the server's message, posts true on "forward_process_success"
 * and "fragment_workbench_to_do_refresh", and finishes. Other codes and errors go to requestFailed
 * with their message. Right-text clicks and the back command are only relayed as one-shot events.
 */
package com.jw.smartcloud.viewmodel.workbench;

import app.data.LiveEventBus;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;
import data.api.ApiRepository;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.event.SingleLiveEvent;

public class ForwardProcessVM extends BaseViewModel {

    public SingleLiveEvent<Void> rightClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    public Notifier backCommand = new Notifier<>(this::emitBack);

    @Override
    public void onRightTextClicked() {
        rightClickEvent.setValue(null);
    }

    public void forward(ProcessParam param) {
        RetrofitClient.getInstance();
        // doFinally closes the dialog on success, error or disposal, so the callbacks below never
        // dismiss it themselves.
        addDisposable(ApiRepository.getInstance()
                .forward(BindingAdapters.toRequestBody(param))
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(this::dismissDialog)
                .subscribe(this::onForwardResponse,
                        throwable -> requestFailed(throwable.getMessage())));
    }

    public final void onForwardResponse(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 20000) {
            ToastUtils.show(baseResponse.getMessage());
            //通知办理业务的页面关闭
            LiveEventBus.Holder.INSTANCE.with("forward_process_success").postValue(true);
            //通知代办列表刷新
            LiveEventBus.Holder.INSTANCE.with("fragment_workbench_to_do_refresh").postValue(true);
            // finish() runs only on success and only after both channels are posted; a failed
            // forward keeps the screen open.
            finish();
        } else {
            requestFailed(baseResponse.getMessage());
        }
    }

    public final void emitBack() {
        backEvent.setValue(null);
    }
}
