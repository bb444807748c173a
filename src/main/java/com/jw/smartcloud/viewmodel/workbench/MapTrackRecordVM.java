/*
 * Backs the track-recording map screen. Its commands and the back button only emit events for the
 * view. queryTrack asks the server to generate a track and hands the result to
 * MapTrackRecordStringUpdater, and uploadTrackFiles sends recorded files and publishes the first
 * returned file record. Request errors go to requestFailed, while upload errors log, toast and
 * fire errorEvent instead.
 */
package com.jw.smartcloud.viewmodel.workbench;

import util.callback.Notifier;
import app.callback.workbench.MapTrackRecordStringUpdater;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import com.orhanobut.logger.Logger;
import io.reactivex.disposables.Disposable;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.bean.TrackRecordParam;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MapTrackRecordVM extends BaseViewModel {

    /**
     * Each Notifier is bound to the matching emit method, which sets its event to null. The event
     * carries no data, only the fact that it fired.
     */
    public Notifier refreshCommand = new Notifier<>(this::emitRefresh);
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<String> errorMessageEvent = new SingleLiveEvent<>();

    public Notifier closeCommand = new Notifier<>(this::emitClose);
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<UploadFileResultBean> uploadResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> errorEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();

    public Notifier recordCommand = new Notifier<>(this::emitRecord);
    public SingleLiveEvent<Void> recordEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<TrackBean> trackEvent = new SingleLiveEvent<>();

    public void onSubscribe(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onRequestError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    /**
     * Unlike onRequestError, this does not go through requestFailed: it logs, toasts and fires
     * errorEvent.
     */
    public void onUploadError(Throwable throwable) throws Exception {
        Logger.e("throwable = " + throwable);
        ToastUtils.show("上传失败");
        errorEvent.setValue(null);
    }

    public final void emitClose() {
        closeEvent.setValue(null);
    }

    public final void emitRecord() {
        recordEvent.setValue(null);
    }

    public final void emitRefresh() {
        refreshEvent.setValue(null);
    }

    public void queryTrack() {
        TrackRecordParam param = new TrackRecordParam();
        // All three fields are sent as empty strings. The answer goes to
        // MapTrackRecordStringUpdater and failures go to requestFailed.
        param.setId("");
        param.setMinDistance("");
        param.setMinDuration("");
        // The loading dialog opens on subscribe and closes in doFinally, after success, error or
        // disposal.
        addDisposable(RetrofitClient.getApiService()
                .generateTrack(BindingAdapters.toJsonBody(param))
                .compose(BindingAdapters::handleResult)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(new MapTrackRecordStringUpdater(this), throwable -> {
                    requestFailed(throwable.getMessage());
                }));
    }

    public void uploadTrackFiles(List<File> files) {
        //1、创建 Multipart.Builder
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //2、创建 RequestBody
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //添加到builder中
            builder.addFormDataPart("files", file.getName(), body);
        }
        // Every file becomes a part named "files" with its own file name, followed by one "type"
        // field.
        builder.addFormDataPart("type", "15");

        // doFinally dismisses the loading dialog after success or error, though this chain does
        // not open it itself.
        addDisposable(ApiRepository.getInstance()
                .uploadFiles(builder.build().parts())
                .compose(BindingAdapters::handleResult)
                .compose(new SchedulerTransformer<>())
                .doFinally(() -> dismissDialog())
                .subscribe(this::onUploadSuccess, this::onUploadError));
    }

    public final void onUploadSuccess(List<UploadFileResultBean> datas) {
        // Only the first entry of the result reaches uploadResultEvent; any further entries are
        // dropped.
        UploadFileResultBean bean = datas.get(0);
        uploadResultEvent.postValue(bean);
    }

    @Override
    public void onBackClicked() {
        backEvent.setValue(null);
    }

    /** 请求开始：显示加载框 */
    public void onRequestStart(Disposable disposable) throws Exception {
        onSubscribe(disposable);
    }
}
