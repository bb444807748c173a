/*
 * Tests withdrawing a started leave request from the process detail, driven through the app's UI
 * as "zhangsan" and checked against the in-memory backend store. The shared FlowSteps helper opens
 * the "已发起" tab and waits for texts and toasts. leave() and tasksOf() read the store directly, so
 * each test can see whether withdrawing removed the instance's tasks. One test makes the server
 * refuse by marking the instance finished before clicking, and the other lets the withdraw
 * succeed.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Withdraw from the process detail's title bar. */
public class WithdrawTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    /**
     * Takes the first instance in the store. Both tests treat it as 张三's leave request shown in
     * the list.
     */
    Store.Instance leave() {
        return Host.backend.store.instances.get(0);
    }

    /**
     * Counts the store's tasks whose instanceId equals the instance's id. It is 1 while the
     * request is open and 0 after a successful withdraw.
     */
    long tasksOf(Store.Instance instance) {
        return Host.backend.store.tasks.stream().filter(t -> t.instanceId.equals(instance.id)).count();
    }

    @Test
    public void aWithdrawTheServerRefusesShowsItsMessage() {
        steps.openTab("zhangsan", "已发起");
        steps.shows("工作流主题：张三的请假");
        host.click("工作流主题：张三的请假");
        steps.shows("撤回");
        // meanwhile the last handler has finished it
        leave().status = "1";
        try {
            host.click("撤回");
            steps.until(() -> "流程已结束，不能撤回".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(host.top() instanceof ProcessDetailActivity);
            // The task count is still 1, so the refused withdraw removed nothing from the store.
            assertEquals(1, tasksOf(leave()));
        } finally {
            // This runs even when an assertion above fails, so the instance always leaves this
            // test with status "0".
            leave().status = "0";
        }
    }

    @Test
    public void theStarterWithdrawsAndTheTasksGo() {
        TodoListActivity list = steps.openTab("zhangsan", "已发起");
        steps.shows("工作流主题：张三的请假");
        assertTrue(host.texts().contains("进行中"));
        assertEquals(1, tasksOf(leave()));
        host.click("工作流主题：张三的请假");
        steps.shows("撤回");
        host.click("撤回");
        // The test waits for the success toast before it reads the store, because the withdraw
        // reply arrives asynchronously.
        steps.until(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, tasksOf(leave()));
        // the detail has closed and the list of started ones reloads
        assertTrue(host.top() == list);
        steps.shows("已完成");
    }
}
