/*
 * Holds a track event and RxJava-style callbacks for a track screen. onSubscribe shows a loading
 * dialog, and onError reports the throwable's message through requestFailed.
 */
package com.jw.smartcloud.viewmodel.workbench;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import io.reactivex.disposables.Disposable;

public class WatchTrackVM extends BaseViewModel {

    public SingleLiveEvent<TrackBean> trackEvent = new SingleLiveEvent();

    public void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showDialog("");
    }

    public void onRequestError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    /**
     * These signatures match RxJava's Consumer, so the methods can be passed as method references.
     */
    public void onSubscribe(Disposable disposable) throws Exception {
        showLoadingOnSubscribe(disposable);
    }

    public void onError(Throwable throwable) throws Exception {
        onRequestError(throwable);
    }
}
