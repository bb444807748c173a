package com.jw.smartcloud.activity.workbench;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jw.smartcloud.Host;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** What the process tests do over Host: wait with the clock running, open a process from the workbench. */
class FlowSteps {

    final Host host;

    FlowSteps(Host host) {
        this.host = host;
    }

    /**
     * Lets the fake clock run (the refresh layouts start their requests from animations) and the requests finish
     * until the condition holds.
     */
    void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + host.texts());
            Host.pass(100);
            host.settle();
        }
    }

    /** Waits until this text is on screen. */
    void shows(String text) {
        until(() -> host.texts().contains(text));
    }

    /** Logs in, opens the workbench tab and taps the to-do of this instance name. */
    ProcessDetailActivity openTodo(String loginName, String instanceName) {
        host.login(loginName);
        host.click("工作台");
        shows("工作流主题：" + instanceName);
        host.click("工作流主题：" + instanceName);
        until(() -> host.top() instanceof ProcessDetailActivity && host.texts().contains("流程动态"));
        return (ProcessDetailActivity) host.top();
    }

    /**
     * Logs in and opens the to-do lists, waits until the first tab has loaded (its refresh has ended), then taps
     * this tab (the test waits for what it loads).
     */
    TodoListActivity openTab(String loginName, String tab) {
        host.login(loginName);
        host.click("工作台");
        host.click("查看全部 ›");
        TodoListActivity list = (TodoListActivity) host.top();
        until(() -> list.loadingPopup != null);
        if (!"已发起".equals(tab)) tab(list, tab);
        return list;
    }

    /** Taps this tab once the list's last refresh has ended (a refresh still closing ignores a new one). */
    void tab(TodoListActivity list, String tab) {
        until(() -> list.mDataBinding.refreshLayout.getState() == RefreshState.None && !list.loadingPopup.isShow());
        host.click(tab);
    }

    /** The screen on top has finished with a result: hands it to the screen below, as Android does. */
    void returnResult(Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(host.top()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        host.settle();
    }

    /** Answers the system picker (an intent naming no screen of the app) that the top screen asked for. */
    void answerPicker(Intent data) {
        Activity top = host.top();
        Intent asked = shadowOf(top).getNextStartedActivityForResult().intent;
        shadowOf(top).receiveResult(asked, Activity.RESULT_OK, data);
        host.settle();
    }
}
