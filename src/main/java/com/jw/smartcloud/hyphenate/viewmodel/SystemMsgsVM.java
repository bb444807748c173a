package com.jw.smartcloud.hyphenate.viewmodel;

import util.callback.Notifier;
import app.image.ToastUtils;

import com.jw.smartcloud.base.BaseViewModel;

/**
 * View model for the system message screen. Its only action is the top-right command.
 */
public class SystemMsgsVM extends BaseViewModel {
    public Notifier onRightTopCommand;

    public SystemMsgsVM() {
        onRightTopCommand = new Notifier<>(this::onRightTopClicked);
    }

    public void onRightTopClicked() {
        ToastUtils.show("todo");
    }
}
