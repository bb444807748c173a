/*
 * Backs a maintenance-operation detail screen. The detail callbacks fill the advice and deal-type
 * fields and post the whole bean on detail; the submit and finish commands only raise one-shot
 * events for the view. Upload results that reach onUploadSuccess are reduced to their ids and
 * submitted with the deal-type code, the advice and operationId. On code 20000 a refresh is
 * broadcast on "operation_handle" and the screen finishes; otherwise the server message is shown.
 */
package com.jw.smartcloud.viewmodel.operation;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.data.LiveEventBus;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.orhanobut.logger.Logger;
import util.callback.Notifier;
import data.api.ApiRepository;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.OperationDetailBean;
import com.jw.smartcloud.bean.OperationParam;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class OperationDetailVM extends BaseViewModel {
    public ObservableField<String> defendAdvice = new ObservableField<>();
    public ObservableField<String> dealTypeStr = new ObservableField<>();
    public MutableLiveData<OperationDetailBean> detail = new MutableLiveData<>();
    /**
     * Sent as the id of the submitted operation. Nothing in this class assigns it, so the caller
     * must set it before any submit.
     */
    public String operationId;

    public Notifier finishCommand = new Notifier<>(this::emitFinish);
    public SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();//结束运维事件

    public Notifier backCommand = new Notifier<>(()-> {
        finish();
    });

    /**
     * The binding puts this on the button beside submit; it is the same command as backCommand.
     */
    public Notifier approveCommand = backCommand;

    public Notifier submitCommand = new Notifier<>(this::emitSubmit);
    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();

    public void onDetailLoaded(OperationDetailBean operationDetailBean) throws Exception {
        defendAdvice.set(operationDetailBean.getDefendAdvice());
        dealTypeStr.set(operationDetailBean.getDealTypeStr());
        detail.postValue(operationDetailBean);
    }

    public void onDetailError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onSubmitError(Throwable throwable) throws Exception {
        Logger.e("throwable = " + throwable.getMessage());
        dismissDialog();
        ToastUtils.show("图片上传失败");
    }

    public final void emitSubmit() {
        //提交运维
        submitEvent.setValue(null);
    }

    public final void emitFinish() {
        //结束运维
        finishEvent.setValue(null);
    }

    public void submitOperation(List<String> pictures) {
        OperationParam params = new OperationParam();
        String dealType = "";
        // dealTypeStr must be non-null here, because a switch on a null String throws
        // NullPointerException; onDetailLoaded is what fills it. Each label maps to a code, e.g.
        // "设备换新" gives "2"; any unlisted label leaves dealType as "".
        switch (dealTypeStr.get()) {
            case "设备维修" :
                dealType = "1";
                break;
            case "设备换新" :
                dealType = "2";
                break;
            case "设备过期" :
                dealType = "3";
                break;
            case "其他" :
                dealType = "4";
                break;
            default:
        }
        params.setDealType(dealType);
        params.setDefendAdvice(defendAdvice.get());
        params.setId(operationId);
        params.setImages(pictures);
        RetrofitClient.getInstance();
        // This chain opens no dialog and has no doFinally, so both callbacks dismiss the loading
        // dialog themselves.
        addDisposable(ApiRepository.getInstance()
                .submitOperation(BindingAdapters.toRequestBody(params))
                .compose(new SchedulerTransformer<>())
                .subscribe(baseResponse -> {
                            dismissDialog();
                            if (baseResponse.getCode() == 20000) {
                                ToastUtils.show("处理成功");
                                //发送刷新
                                LiveEventBus.get().channel("operation_handle").postValue(true);
                                finish();
                            } else {
                                ToastUtils.show(baseResponse.getMessage());
                            }
                        },
                        throwable -> {
                            dismissDialog();
                            Logger.e("throwable = " + throwable.getMessage());
                            requestFailed(throwable.getMessage());
                        }));
    }


    /**
     * Keeps only each result's id, in list order: results with ids "7" and "9" submit ["7","9"],
     * and an empty list submits with no pictures.
     */
    public final void submitWithImages(List<UploadFileResultBean> list) {
        ArrayList<String> pictures = new ArrayList<>();
        for (UploadFileResultBean bean : list) {
            pictures.add(bean.getId());
        }
        submitOperation(pictures);
    }

    public void onDetailFailed(Throwable throwable) throws Exception {
        onDetailError(throwable);
    }

    /** 图片上传完成后提交处理结果 */
    public void onUploadSuccess(List<UploadFileResultBean> list) throws Exception {
        submitWithImages(list);
    }

    /**
     * Upload failures end in onSubmitError, which logs the message, closes the dialog and shows
     * the upload-failed toast.
     */
    public void onUploadFailed(Throwable throwable) throws Exception {
        onSubmitError(throwable);
    }
}
