/*
 * Drives the user's file screen: paged file lists, a storage-usage label, and commands and events
 * for upload, opening, closing and clearing. refresh and loadMore set the inherited pageNum and
 * call loadFiles. loadFiles picks a request by fileType and posts the result, or null on error, to
 * fileResult or searchResult. The one-argument methods that declare throws Exception have the
 * shape of RxJava Consumer callbacks. For each operation they show the dialog, post a
 * SingleLiveEvent or report failure.
 */
package com.jw.smartcloud.viewmodel.mine;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;
import data.api.ApiRepository;
import app.callback.mine.MyFileSearchAction;
import lib.logger.core.Logger;
import app.net.RetrofitClient;
import app.util.StringFormatter;
import app.image.ToastUtils;

import com.jw.smartcloud.activity.mine.MyFileActivity;
import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.bean.FileSpaceInfoBean;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import io.reactivex.disposables.Disposable;

public class MyFileVM extends BaseListViewModel {
    /**
     * Only 1 and 2 trigger a request in loadFiles; other values leave it doing nothing.
     */
    public int fileType;
    /**
     * Sort or category value sent to listCloudFiles; loadFiles overwrites it with any nonzero
     * sortType.
     */
    public Integer categoryId;
    /**
     * 排序方式（1 时间, 2 名称, 3 大小），由排序菜单设置。Once chosen, it is sent as the list's desc
     * parameter (categoryId).
     */
    public int sortType;
    /**
     * Sent with listCloudFiles for fileType 2; this class never assigns it, so it must be set
     * before loading.
     */
    public Long parentId;

    public Notifier uploadCommand;
    public Notifier openFileCommand;
    /**
     * Placeholder text until showSpaceInfo replaces it with the current and maximum space strings.
     */
    public ObservableField<String> spaceText = new ObservableField<>("使用空间：0/0");
    public SingleLiveEvent<MyFileBean> fileResult;
    public SingleLiveEvent<MyFileBean> searchResult;
    public Notifier closeCommand;
    public SingleLiveEvent<Void> closeEvent;
    public Notifier clearCommand;
    public SingleLiveEvent<Void> clearEvent;
    public SingleLiveEvent<Boolean> loadingEvent;
    public SingleLiveEvent<Boolean> successEvent;
    public SingleLiveEvent<Boolean> dismissEvent;
    public SingleLiveEvent<Boolean> refreshEvent;

    public MyFileVM() {
        uploadCommand = new Notifier<>(new MyFileSearchAction(this));
        openFileCommand = new Notifier<>(this::openFileActivity);
        fileResult = new SingleLiveEvent<>();
        searchResult = new SingleLiveEvent<>();
        closeCommand = new Notifier<>(this::notifyClose);
        closeEvent = new SingleLiveEvent<>();
        clearCommand = new Notifier<>(this::notifyClear);
        clearEvent = new SingleLiveEvent<>();
        loadingEvent = new SingleLiveEvent<>();
        successEvent = new SingleLiveEvent<>();
        dismissEvent = new SingleLiveEvent<>();
        refreshEvent = new SingleLiveEvent<>();
    }


    public void loadFiles() {
        // A sortType of 0 leaves categoryId untouched, so an earlier sort choice or a caller-set
        // value stays in effect; e.g. sortType 2 makes categoryId 2.
        if (sortType != 0) {
            categoryId = sortType;
        }
        switch (fileType) {
            case 1:
                RetrofitClient.getInstance();
                // fileType 1 sends a fixed category of "7" as a string and ignores categoryId and
                // parentId.
                String category = String.valueOf(7);
                Disposable crossDisposable = StringFormatter.applySchedulers(ApiRepository.getInstance()
                        .searchCrossOrganization(pageNum, pageSize, category)
                        .compose(BindingAdapters::RxAdapterHelper))
                        .doOnSubscribe(subscription -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(myFileBean -> {
                            fileResult.postValue(myFileBean);
                        }, throwable -> {
                            fileResult.postValue(null);
                            requestFailed(throwable.getMessage());
                        });
                addDisposable(crossDisposable);
                break;
            case 2:
                RetrofitClient.getInstance();
                // fileType 2 lists files under parentId with categoryId and a null last argument,
                // posting to searchResult rather than fileResult.
                Disposable searchDisposable = StringFormatter.applySchedulers(ApiRepository.getInstance()
                        .listCloudFiles(pageNum, pageSize, categoryId, parentId, null)
                        .compose(BindingAdapters::RxAdapterHelper))
                        .doOnSubscribe(subscription -> showDialog(""))
                        .doFinally(this::dismissDialog)
                        .subscribe(myFileBean -> {
                            searchResult.postValue(myFileBean);
                        }, throwable -> {
                            searchResult.postValue(null);
                            requestFailed(throwable.getMessage());
                        });
                addDisposable(searchDisposable);
                break;
        }

    }

    @Override
    public void refresh() {
        // refresh always restarts from page 1, while loadMore only increments, so the first
        // loadMore after refresh asks for page 2.
        pageNum = 1;
        loadFiles();
    }

    @Override
    public void loadMore() {
        pageNum = pageNum + 1;
        loadFiles();
    }

    public final void notifyClose() {
        closeEvent.setValue(null);
    }

    public final void notifyClear() {
        clearEvent.setValue(null);
    }

    public final void openFileActivity() {
        Bundle bundle = new Bundle();
        // Reopens MyFileActivity with tag 2 in the extras.
        bundle.putInt("tag", 2);
        startActivity(MyFileActivity.class, bundle);
    }

    public void onUploadError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    /**
     * Unlike onUploadError, this logs the throwable, dismisses the dialog itself and shows a fixed
     * upload-failure toast instead of calling requestFailed.
     */
    public void onUploadFailed(Throwable throwable) throws Exception {
        Logger.log(StringFormatter.appendAndBuild(throwable, StringFormatter.newBuilder("throwable = ")));
        dismissDialog();
        ToastUtils.showText("图片上传失败");
    }

    public void onLoadError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onRefreshComplete(Boolean success) throws Exception {
        // Posts true whatever flag is passed in.
        refreshEvent.postValue(true);
    }

    public void onStartLoading(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onLoadComplete(Boolean success) throws Exception {
        loadingEvent.postValue(success);
    }

    public void onStartRequest(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onRequestComplete(Boolean success) throws Exception {
        dismissEvent.postValue(success);
    }

    public void onRequestError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onSpaceError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onStartSpaceRequest(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void handleUploadResponse(BaseResponse response) throws Exception {
        // Code 20000 posts true on successEvent; any other code sends the message to
        // requestFailed.
        if (response.getCode() == 20000) {
            successEvent.postValue(true);
        } else {
            requestFailed(response.getMessage());
        }
    }

    public void showSpaceInfo(FileSpaceInfoBean fileSpaceInfoBean) throws Exception {
        if (fileSpaceInfoBean == null) {
            return;
        }
        // Example: current "1.2G" and maximum "5G" give 使用空间：1.2G/5G.
        spaceText.set(String.format("使用空间：%s/%s", fileSpaceInfoBean.getCurSpaceStr(), fileSpaceInfoBean.getMaxSpaceStr()));
    }

    /** 删除 */
    public void onDeleteSubscribe(Disposable disposable) throws Exception {
        // Delete chain: dialog on subscribe, loadingEvent with the result flag, errors to
        // requestFailed.
        onStartLoading(disposable);
    }

    public void onDeleteResult(Boolean success) throws Exception {
        onLoadComplete(success);
    }

    public void onDeleteError(Throwable throwable) throws Exception {
        onLoadError(throwable);
    }

    /** 新建文件夹 */
    public void onCreateDirSubscribe(Disposable disposable) throws Exception {
        // Create-folder chain: dialog on subscribe, dismissEvent with the result flag, errors to
        // requestFailed.
        onStartRequest(disposable);
    }

    public void onCreateDirResult(Boolean success) throws Exception {
        onRequestComplete(success);
    }

    public void onCreateDirError(Throwable throwable) throws Exception {
        onRequestError(throwable);
    }

    /** 重命名 */
    public void onRenameSubscribe(Disposable disposable) throws Exception {
        // Rename chain: dialog on subscribe, the response code check of handleUploadResponse,
        // errors to requestFailed.
        onStartSpaceRequest(disposable);
    }

    public void onRenameResult(BaseResponse response) throws Exception {
        handleUploadResponse(response);
    }

    public void onRenameError(Throwable throwable) throws Exception {
        onSpaceError(throwable);
    }

    /** 上传 */
    public void onUploadResult(Boolean success) throws Exception {
        // An upload result ends in refreshEvent posting true; upload errors go to onUploadError or
        // onUploadFailed.
        onRefreshComplete(success);
    }
}
