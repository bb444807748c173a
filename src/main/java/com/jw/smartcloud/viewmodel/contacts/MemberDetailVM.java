/*
 * Gives the member detail screen a close command that fires closeEvent, leaving the observer to
 * close the page.
 */
package com.jw.smartcloud.viewmodel.contacts;

import util.callback.Notifier;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.event.SingleLiveEvent;

/**
 * 成员详情页面ViewModel
 */
public class MemberDetailVM extends BaseViewModel {
    public Notifier closeCommand;
    public SingleLiveEvent<Void> closeEvent;

    public MemberDetailVM() {
        closeCommand = new Notifier<>(this::closeDetail);
        closeEvent = new SingleLiveEvent<>();
    }

    /**
     * 关闭详情
     */
    public final void closeDetail() {
        // The Void event carries null; only its delivery matters.
        closeEvent.setValue(null);
    }
}
