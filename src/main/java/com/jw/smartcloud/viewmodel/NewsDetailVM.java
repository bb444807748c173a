/*
 * Passes a news detail to observers through newsDetailEvent. refreshCommand fires resetEvent with
 * null, and errors go to requestFailed.
 */
package com.jw.smartcloud.viewmodel;

import util.callback.Notifier;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.NewsDetailBean;
import com.jw.smartcloud.event.SingleLiveEvent;

public class NewsDetailVM extends BaseViewModel {

    public SingleLiveEvent<NewsDetailBean> newsDetailEvent = new SingleLiveEvent<>();

    public Notifier refreshCommand = new Notifier<>(this::resetDetail);

    public SingleLiveEvent<Void> resetEvent = new SingleLiveEvent<>();

    public final void resetDetail() {
        // Uses setValue rather than postValue, unlike the other event here, so this must be called
        // on the main thread.
        resetEvent.setValue(null);
    }

    public void postNewsDetail(NewsDetailBean value) throws Exception {
        newsDetailEvent.postValue(value);
    }

    public void handleError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public void onNewsDetail(NewsDetailBean value) throws Exception {
        postNewsDetail(value);
    }

    public void onNewsDetailError(Throwable throwable) throws Exception {
        handleError(throwable);
    }
}
