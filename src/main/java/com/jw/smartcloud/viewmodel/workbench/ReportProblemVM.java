/*
 * Backs the problem-report form. The loaded form page sets the title and goes to the view, and
 * attachments are uploaded and reduced to comma-joined id strings kept per form key. Attachment
 * work enters through handleUploadFiles or onCloudFilesLoaded and reaches dispatchUpload, which
 * uploads local files first when there are any and otherwise joins the given records directly;
 * either way the full id map is posted on uploadResultEvent. A successful submit refreshes the
 * workbench to-do list and fires submitEvent.
 */
package com.jw.smartcloud.viewmodel.workbench;

import util.callback.Notifier;
import app.data.DataHolder;
import app.data.LiveEventBus;
import data.api.ApiRepository;
import app.net.SchedulerTransformer;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import com.orhanobut.logger.Logger;
import io.reactivex.disposables.Disposable;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ProcessFormPageBean;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportProblemVM extends BaseViewModel {

    public SingleLiveEvent<ProcessFormPageBean> formPage = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
    public Notifier closeCommand = new Notifier<>(this::emitClose);
    /**
     * Cleared by either upload error handler and never restored here. While it is false,
     * uploadFiles returns at once and no event or toast follows.
     */
    public boolean uploadEnabled = true;
    /**
     * Keeps one joined id string per form key across calls. A new result for a key replaces the
     * old one, and the same map object is posted each time.
     */
    public Map<String, String> uploadedFileIds = new HashMap<>();
    public SingleLiveEvent<DataHolder> uploadResultEvent = new SingleLiveEvent<>();

    public void onSubscribe(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onError(Throwable e) throws Exception {
        requestFailed(e.getMessage());
    }

    public void onRequestError(Throwable e) throws Exception {
        requestFailed(e.getMessage());
    }

    public void handleUploadFiles(List<File> files, String key, List<UploadFileResultBean> imagesInfo) throws Exception {
        dispatchUpload(files, key, imagesInfo);
    }

    public void onUploadError(Throwable e) throws Exception {
        Logger.e("throwable = " + e);
        dismissDialog();
        uploadEnabled = false;
        ToastUtils.show("上传失败");
    }

    public final void onSubmitResult(BaseResponse data) {
        // 20000 is the success code: the message is toasted, true goes to the to-do refresh
        // channel and submitEvent fires with no data. Any other code makes requestFailed show the
        // message.
        if (data.getCode() == 20000) {
            ToastUtils.show(data.getMessage());
            LiveEventBus.Holder.INSTANCE.with("fragment_workbench_to_do_refresh")
                    .postValue(true);
            submitEvent.setValue(null);
        } else {
            requestFailed(data.getMessage());
        }
    }

    public final void onFormLoaded(ProcessFormPageBean page) {
        setTitleText(page.getNodeName());
        formPage.postValue(page);
    }

    public final void emitClose() {
        closeEvent.setValue(null);
    }

    public final void dispatchUpload(List<File> files, String key, List<UploadFileResultBean> imagesInfo) {
        // files must not be null. When it is empty, only the records already known are joined, and
        // a null or empty imagesInfo then ends in the error toast.
        if (files.size() > 0) {
            uploadFiles(files, key, imagesInfo);
        } else {
            collectFileIds(imagesInfo, key);
        }
    }

    public final void collectFileIds(List<UploadFileResultBean> imagesInfo, String key) {
        if (imagesInfo != null) {
            // Built lazily so the first id gets no leading comma: ids 7 and 8 become "7,8". An
            // empty list leaves it null and is handled like a null list.
            StringBuffer combinedIds = null;
            for (UploadFileResultBean imageInfo : imagesInfo) {
                if (combinedIds == null) {
                    combinedIds = new StringBuffer(imageInfo.getId());
                } else {
                    combinedIds.append("," + imageInfo.getId());
                }
            }
            if (combinedIds != null) {
                uploadedFileIds.put(key, combinedIds.toString());
                DataHolder<Map> dh = new DataHolder<>();
                dh.setValue(uploadedFileIds);
                uploadResultEvent.postValue(dh);
            } else {
                dismissDialog();
                ToastUtils.show("文件返回错误");
            }
        } else {
            dismissDialog();
            ToastUtils.show("文件返回错误");
        }
    }

    public void uploadFiles(List<File> files, String key, List<UploadFileResultBean> imagesInfo) {
        if (!uploadEnabled) {
            return;
        }
        //1、创建 Multipart.Builder
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //2、创建 RequestBody
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //添加到builder中
            builder.addFormDataPart("files", file.getName(), body);
        }
        // There is one "files" part per file, named after that file, then a single "type" field.
        builder.addFormDataPart("type", "15");

        // This chain opens no dialog of its own. The success path leaves any open dialog as it is,
        // while the failure path dismisses it.
        addDisposable(ApiRepository.getInstance()
                .uploadFiles(builder.build().parts())
                .compose(BindingAdapters::handleResult)
                .compose(new SchedulerTransformer<>())
                .subscribe(datas -> {
                    // The given records are appended after the server's new ones, so the new ids
                    // come first in the joined string for this key.
                    if (imagesInfo != null) {
                        datas.addAll(imagesInfo);
                    }
                    collectFileIds(datas, key);
                }, throwable -> {
                    Logger.e("throwable = " + throwable);
                    dismissDialog();
                    uploadEnabled = false;
                    ToastUtils.show("上传失败");
                }));
    }

    /** 表单请求开始：显示加载框 */
    public void onFormSubscribe(Disposable disposable) throws Exception {
        onSubscribe(disposable);
    }

    public void onFormError(Throwable throwable) throws Exception {
        onError(throwable);
    }

    /**
     * The cloud files were copied into attachments: the local files are uploaded next, and the
     * copies' ids are recorded with the new ones.
     */
    public void onCloudFilesLoaded(List<File> files, String key, List<UploadFileResultBean> copiedFiles) throws Exception {
        handleUploadFiles(files, key, copiedFiles);
    }

    public void onCloudFilesError(Throwable throwable) throws Exception {
        onUploadError(throwable);
    }

    public void onSubmitSuccess(BaseResponse response) throws Exception {
        onSubmitResult(response);
    }

    public void onSubmitError(Throwable throwable) throws Exception {
        onRequestError(throwable);
    }
}
