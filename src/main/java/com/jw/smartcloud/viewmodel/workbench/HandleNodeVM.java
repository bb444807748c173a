/*
 * Backs the screen for handling one process node. Form callbacks set the title from the node name
 * and post the form on formEvent. For an attachment component, dispatchUpload either uploads new
 * local files and merges in the files already present, or, when there are no new files, takes the
 * existing ones directly. recordFileIds then stores their ids under the component name in the
 * shared fileIdMap and posts the whole map on resultEvent. A failed upload turns off later uploads
 * through uploadEnabled. A submit response with code 20000 broadcasts on "handle_process_success"
 * and "fragment_workbench_to_do_refresh" and finishes the screen.
 */
package com.jw.smartcloud.viewmodel.workbench;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import com.orhanobut.logger.Logger;
import util.callback.Notifier;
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

public class HandleNodeVM extends BaseViewModel {
    public SingleLiveEvent<ProcessFormPageBean> formEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public Notifier dismissCommand = new Notifier<>(this::emitDismiss);

    /**
     * Starts true. Both upload error paths set it to false and nothing in this class sets it back,
     * so after one failed upload every later uploadFiles call returns at once.
     */
    public boolean uploadEnabled = true;
    /**
     * Maps a component name to its comma-joined file ids. Entries accumulate across components,
     * and a repeated name replaces its earlier entry.
     */
    public Map<String, String> fileIdMap = new HashMap<>();

    public void showLoading(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onSubmitError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onFetchError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void uploadAndDispatch(List<File> files, String componentName, List<UploadFileResultBean> originFiles) throws Exception {
        dispatchUpload(files, componentName, originFiles);
    }

    public void onUploadError(Throwable throwable) throws Exception {
        Logger.e("throwable = " + throwable.getMessage());
        dismissDialog();
        uploadEnabled = false;
        ToastUtils.show("上传失败");
    }

    public final void onHandleResponse(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 20000) {
            ToastUtils.show(baseResponse.getMessage());
            //通知办理业务的页面关闭
            LiveEventBus.Holder.INSTANCE.with("handle_process_success").postValue(true);
            //通知代办列表刷新
            LiveEventBus.Holder.INSTANCE.with("fragment_workbench_to_do_refresh").postValue(true);
            finish();
        } else {
            requestFailed(baseResponse.getMessage());
        }
    }

    public final void onFormLoaded(ProcessFormPageBean bean) {
        // The node name becomes the screen title before the form is posted.
        setTitleText(bean.getNodeName());
        formEvent.postValue(bean);
    }

    public final void emitDismiss() {
        dismissEvent.setValue(null);
    }


    public final void dispatchUpload(List<File> files, String componentName, List<UploadFileResultBean> originFiles) {
        // files must be non-null. With no new local files, the existing originFiles are recorded
        // directly without a network call.
        if (files.size() > 0) {
            uploadFiles(files, componentName, originFiles);
        } else {
            recordFileIds(originFiles, componentName);
        }
    }

    public SingleLiveEvent<DataHolder> resultEvent = new SingleLiveEvent<>();
    /**
     * Joins the ids in list order, e.g. ids "4","8","15" become "4,8,15". A null or empty list
     * closes the dialog and shows an error toast without posting anything.
     */
    public final void recordFileIds(List<UploadFileResultBean> resultBeanList, String componentName) {
        if (resultBeanList != null) {
            StringBuffer stringBuffer = null;
            for (UploadFileResultBean bean : resultBeanList) {
                if (stringBuffer == null) {
                    stringBuffer = new StringBuffer(bean.getId());
                } else {
                    stringBuffer.append("," + bean.getId());
                }
            }
            if (stringBuffer != null) {
                fileIdMap.put(componentName, stringBuffer.toString());
                // The holder carries the whole shared map, not just this component's entry, so
                // each post includes every component recorded so far.
                DataHolder dataHolder = new DataHolder<>();
                dataHolder.data = fileIdMap;
                resultEvent.postValue(dataHolder);
            } else {
                dismissDialog();
                ToastUtils.show("文件返回错误");
            }
        } else {
            dismissDialog();
            ToastUtils.show("文件返回错误");
        }
    }

    public void uploadFiles(List<File> files, String componentName, List<UploadFileResultBean> originFiles) {
        // Returns without any callback or event, so a caller waiting on resultEvent receives
        // nothing.
        if (!uploadEnabled) {
            return;
        }
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // 对文件进行遍历
        for (int index = 0; index < files.size(); index++) { // 转换文件的类型为MediaType类型
            File file = files.get(index);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file); // 为每个文件添加requestBody
            multipartBody.addFormDataPart("files", file.getName(), body);
        }
        // Every upload request also carries a form field type with the fixed value "15".
        multipartBody.addFormDataPart("type", "15");
        addDisposable(RetrofitClient.getApiService().uploadFilesMulti(multipartBody.build().parts())
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .subscribe(resultBeans -> {
                            // Existing files are appended after the new results, so new ids come
                            // first: new "a","b" plus existing "c" are recorded as "a,b,c".
                            // resultBeans must be a mutable list for addAll to work.
                            if (originFiles != null) {
                                resultBeans.addAll(originFiles);
                            }
                            recordFileIds(resultBeans, componentName);
                        },
                        throwable -> {
                            Logger.e("throwable = " + throwable.getMessage());
                            dismissDialog();
                            // Same handling as onUploadError, done inline for this request.
                            uploadEnabled = false;
                            ToastUtils.show("上传失败");
                        }));
    }

    /**
     * closeCommand raises this event, not the closeEvent declared above.
     */
    public SingleLiveEvent<Void> closeEvent2 = new SingleLiveEvent<>();
    public Notifier closeCommand = new Notifier<>(this::emitClose);

    public final void emitClose() {
        closeEvent2.setValue(null);
    }

    /** 表单请求开始：显示加载框 */
    public void onSubscribe(Disposable disposable) throws Exception {
        showLoading(disposable);
    }

    public void onFormPageLoaded(ProcessFormPageBean bean) throws Exception {
        onFormLoaded(bean);
    }

    public void onFormPageError(Throwable throwable) throws Exception {
        onFetchError(throwable);
    }

    /**
     * The cloud files were copied into attachments: the local files are uploaded next, and the
     * copies' ids are recorded with the new ones.
     */
    public void onCopyFilesSuccess(List<File> files, String componentName, List<UploadFileResultBean> copiedFiles) throws Exception {
        uploadAndDispatch(files, componentName, copiedFiles);
    }

    public void onCopyFilesError(Throwable throwable) throws Exception {
        onUploadError(throwable);
    }

    public void onSubmitSuccess(BaseResponse baseResponse) throws Exception {
        onHandleResponse(baseResponse);
    }
}
