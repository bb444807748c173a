/*
 * Checks the to-do list screen's four tabs for different logins. Each test opens a tab through
 * FlowSteps, waits for a row, and then checks one of these: the row texts, the adapter size, the
 * empty toast, or the detail a row opens.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The to-do lists: four tabs, each on its own endpoint; a row opens the process. */
public class TodoListTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    /** The rows' texts: class, subject, time, status. */
    List<String> rows(TodoListActivity list) {
        List<String> texts = host.texts();
        // 抄送我 is the last tab label, so every text after it belongs to the rows, four per row;
        // index 3 is the first row's status.
        return texts.subList(texts.indexOf("抄送我") + 1, texts.size());
    }

    @Test
    public void whatOneStartedIsInTheStartersListAndTheApproversTodo() {
        TodoListActivity list = steps.openTab("zhangsan", "已发起");
        steps.shows("工作流主题：张三的请假");
        assertEquals(Arrays.asList("行政办公", "工作流主题：张三的请假"), rows(list).subList(0, 2));
        assertEquals("进行中", rows(list).get(3));
    }

    @Test
    public void eachTabLoadsItsOwnList() {
        TodoListActivity list = steps.openTab("lisi", "待处理");
        steps.shows("工作流主题：张三的请假");
        // Only the instance lisi must handle is in the 待处理 list.
        assertEquals(1, list.todoAdapter.getData().size());

        steps.tab(list, "已处理");
        steps.shows("工作流主题：赵六的巡河");
        assertEquals(Arrays.asList("河湖巡查", "工作流主题：赵六的巡河"), rows(list).subList(0, 2));
        assertEquals("已完成", rows(list).get(3));
    }

    @Test
    public void copiedToMeListsTheCopies() {
        steps.openTab("wangwu", "抄送我");
        steps.shows("工作流主题：张三的请假");
    }

    @Test
    public void anEmptyTabShowsTheEmptyToast() {
        TodoListActivity list = steps.openTab("lisi", "已发起");
        // A tab with no rows shows the 暂无数据 toast and leaves the adapter empty.
        steps.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.todoAdapter.getData().isEmpty());
    }

    @Test
    public void aRowOpensItsProcess() {
        steps.openTab("lisi", "待处理");
        steps.shows("工作流主题：张三的请假");
        host.click("工作流主题：张三的请假");
        steps.shows("流程动态");
        assertTrue(host.top() instanceof ProcessDetailActivity);
        // The detail receives the id of the store's first instance, the leave that the row shows.
        assertEquals(Host.backend.store.instances.get(0).id, ((ProcessDetailActivity) host.top()).instanceId);
    }
}
