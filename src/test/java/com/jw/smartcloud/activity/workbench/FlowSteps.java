package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.Host;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Store;

/**
 * What the process tests do over Host: wait with the clock running, open a process from the workbench, read what the
 * server holds of it.
 */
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

    /**
     * As 张三, opens his 张三的请假 from the started ones and taps 催办; returns the hasten screen once it shows its
     * preset title.
     */
    HastenProcessActivity openHasten() {
        openTab("zhangsan", "已发起");
        shows("工作流主题：张三的请假");
        host.click("工作流主题：张三的请假");
        shows("催办：提醒办理人尽快处理");
        host.click("催办：提醒办理人尽快处理");
        HastenProcessActivity hasten = (HastenProcessActivity) host.top();
        shows("催办：张三的请假");
        return hasten;
    }

    /** Who holds a task of the instance, as accountId@node. */
    static List<String> handlers(Store.Instance instance) {
        List<String> handlers = new ArrayList<>();
        for (Store.Task task : Host.backend.store.tasks) if (task.instanceId.equals(instance.id)) handlers.add(task.accountId + "@" + task.node);
        return handlers;
    }

    /** The last entry of the processes' logs. */
    static Store.Log lastLog() {
        return Host.backend.store.logs.get(Host.backend.store.logs.size() - 1);
    }
}
