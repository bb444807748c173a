/*
 * Searches the user's cloud files by keyword and file category, one page at a time, and hosts
 * callbacks for delete and rename requests. refresh and loadMore set the inherited pageNum and
 * call requestSearch, whose result or null is posted to searchResult. The callbacks each take one
 * argument and declare throws Exception, the shape of an RxJava Consumer. They forward to shared
 * handlers that show the dialog, post finishEvent or successEvent, or call requestFailed.
 */
package com.jw.smartcloud.viewmodel.mine;

import androidx.databinding.ObservableField;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import data.api.ApiRepository;
import app.net.SchedulerTransformer;
import app.net.RetrofitClient;

import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import io.reactivex.disposables.Disposable;

public class MyFileSearchVM extends BaseListViewModel {
    /**
     * Category index 0 to 4 that requestSearch shifts up by one into requestType.
     */
    public int fileType = 0;
    public ObservableField<String> searchKeyword = new ObservableField<>("");
    public SingleLiveEvent<MyFileBean> searchResult;
    public SingleLiveEvent<Boolean> successEvent;
    public SingleLiveEvent<Boolean> finishEvent;

    public MyFileSearchVM() {
        searchResult = new SingleLiveEvent<>();
        successEvent = new SingleLiveEvent<>();
        finishEvent = new SingleLiveEvent<>();
    }

    public final void requestSearch() {
        int requestType = 1;
        // Each case adds one, e.g. fileType 3 sends requestType 4; values outside 0–4 fall back to
        // 1, the same as 0.
        switch (fileType) {
            case 0:
                requestType = 1;
                break;
            case 1:
                requestType = 2;
                break;
            case 2:
                requestType = 3;
                break;
            case 3:
                requestType = 4;
                break;
            case 4:
                requestType = 5;
                break;
            default:
                requestType = 1;
                break;
        }
        RetrofitClient.getInstance();
        // pageNum and pageSize come from BaseListViewModel; the dialog opens on subscribe and
        // doFinally closes it after success, error or disposal.
        Disposable disposable = ApiRepository.getInstance()
                .searchCloudFileOrFolder(pageNum, pageSize, searchKeyword.get(), requestType)
                .compose(BindingAdapters::RxAdapterHelper)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(subscription -> showDialog(""))
                .doFinally(this::dismissDialog)
                .subscribe(myFileBean -> {
                    searchResult.postValue(myFileBean);
                }, throwable -> {
                    // Null is posted on failure so searchResult observers still receive a value
                    // when the request fails.
                    searchResult.postValue(null);
                    requestFailed(throwable.getMessage());
                });
        addDisposable(disposable);
    }

    @Override
    public void refresh() {
        pageNum = 1;
        requestSearch();
    }

    @Override
    public void loadMore() {
        pageNum = pageNum + 1;
        requestSearch();
    }

    public void onStartRequest(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onFinished(Boolean success) throws Exception {
        finishEvent.postValue(success);
    }

    public void onRequestError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onSearchError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onStartLoading(Disposable disposable) throws Exception {
        showDialog("");
    }

    /**
     * Code 20000 posts true on successEvent; any other code passes the server message to
     * requestFailed and posts nothing.
     */
    public void handleDeleteResponse(BaseResponse response) throws Exception {
        if (response.getCode() == 20000) {
            successEvent.postValue(true);
        } else {
            requestFailed(response.getMessage());
        }
    }

    /** 删除 */
    public void onDeleteSubscribe(Disposable disposable) throws Exception {
        // Delete chain: subscribing shows the dialog, the result posts finishEvent with the given
        // flag, and an error goes to requestFailed.
        onStartRequest(disposable);
    }

    public void onDeleteResult(Boolean success) throws Exception {
        onFinished(success);
    }

    public void onDeleteError(Throwable throwable) throws Exception {
        onRequestError(throwable);
    }

    /** 重命名 */
    public void onRenameSubscribe(Disposable disposable) throws Exception {
        // Rename chain: subscribing shows the dialog, the response goes through
        // handleDeleteResponse's code check, and an error goes to requestFailed.
        onStartLoading(disposable);
    }

    public void onRenameResponse(BaseResponse response) throws Exception {
        handleDeleteResponse(response);
    }

    public void onRenameError(Throwable throwable) throws Exception {
        onSearchError(throwable);
    }
}
