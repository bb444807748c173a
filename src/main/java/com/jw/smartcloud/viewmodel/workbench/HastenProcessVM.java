/*
 * Drives the screen for urging a running process. Loaded info fills the title and the account list
 * and is republished to the view, and the list feeds the person-picker screen. hastenProcess sends
 * the urge request and closes the screen once the server accepts it, while load failures and
 * rejected requests end in requestFailed with the error text.
 */
package com.jw.smartcloud.viewmodel.workbench;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import util.callback.Notifier;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.activity.workbench.HastenProcessSelectPersonActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ProcessHastenInfoBean;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class HastenProcessVM extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public SingleLiveEvent<ProcessHastenInfoBean> hastenInfo = new SingleLiveEvent<>();
    /**
     * Replaced whole by each onInfoLoaded call, so openSelectPerson sends the list loaded last;
     * before any load it is empty.
     */
    public List<ProcessHastenInfoBean.AccountInfosBean> accountInfos = new ArrayList<>();
    public Notifier selectPersonCommand = new Notifier<>(this::openSelectPerson);
    public SingleLiveEvent<Void> rightClickEvent = new SingleLiveEvent<>();

    /**
     * The list is stored before the bean is posted, so an observer of hastenInfo already finds
     * accountInfos updated.
     */
    public void onInfoLoaded(ProcessHastenInfoBean data) throws Exception {
        accountInfos = data.getAccountInfos();
        title.set(data.getTitle());
        hastenInfo.postValue(data);
    }

    public void onLoadError(Throwable e) throws Exception {
        requestFailed(e.getMessage());
    }

    public void hastenProcess(ProcessParam param) {
        // The loading dialog is shown on subscribe and closed in doFinally, which runs after
        // success, error or disposal alike.
        addDisposable(RetrofitClient.getApiService()
                .urgeInstance(BindingAdapters.toJsonBody(param))
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(() -> dismissDialog())
                .subscribe(data -> {
                    // A response code of 20000 takes the success branch and closes the screen. Any
                    // other code shows the server's message through requestFailed.
                    if (data.getCode() == 20000) {
                        finish();
                    } else {
                        requestFailed(data.getMessage());
                    }
                }, throwable -> {
                    requestFailed(throwable.getMessage());
                }));
    }

    public final void openSelectPerson() {
        Bundle bundle = new Bundle();
        // The cast requires accountInfos to be an ArrayList of Parcelable items. It is passed
        // under the key "list".
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) accountInfos);
        startActivity(HastenProcessSelectPersonActivity.class, bundle);
    }

    @Override
    public void onRightTextClicked() {
        rightClickEvent.setValue(null);
    }

    public void onHastenInfoLoaded(ProcessHastenInfoBean data) throws Exception {
        onInfoLoaded(data);
    }

    public void onHastenInfoError(Throwable throwable) throws Exception {
        onLoadError(throwable);
    }
}
