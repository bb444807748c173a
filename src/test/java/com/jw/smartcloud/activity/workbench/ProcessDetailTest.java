/*
 * Checks the process detail screen: its fields, files, track link and logs, the actions each role
 * sees, and the record of a single step. openStarted reaches a detail through the starter's 已发起
 * tab, and actions reduces what is visible to six booleans, so each role is checked with one
 * assertion. Tests that add a task, attach a file or rename an attachment in the shared static
 * store undo it in finally.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** The process detail (fields, files, track link, logs; the buttons per state) and a step's record. */
public class ProcessDetailTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    /**
     * Opens loginName's 已发起 tab, waits for the instance's row and taps it. It then waits for the
     * 流程动态 header, so the detail has loaded before the top activity is cast and returned.
     */
    ProcessDetailActivity openStarted(String loginName, String instanceName) {
        steps.openTab(loginName, "已发起");
        steps.shows("工作流主题：" + instanceName);
        host.click("工作流主题：" + instanceName);
        steps.shows("流程动态");
        return (ProcessDetailActivity) host.top();
    }

    /** The visible actions: the title bar's 撤回, the hasten row, and the bar's four buttons. */
    List<Boolean> actions(ProcessDetailActivity detail) {
        // The order is: withdraw, hasten row, handle, forward, reject, hasten button. The first
        // two come from the visible texts, the last four from isShown, which is false when the
        // view or any ancestor is hidden.
        return Arrays.asList(host.texts().contains("撤回"), host.texts().contains("催办：提醒办理人尽快处理"),
                detail.mDataBinding.handleButton.isShown(), detail.mDataBinding.forwardButton.isShown(),
                detail.mDataBinding.rejectButton.isShown(), detail.mDataBinding.hastenButton.isShown());
    }

    @Test
    public void showsTheFieldsTheTrackAndTheLogs() {
        openStarted("zhaoliu", "赵六的巡河");
        List<String> texts = host.texts();
        // Reads the seven texts that follow the 详情 header, which fixes the order of the header
        // block and not just its presence.
        assertEquals(Arrays.asList("赵六的巡河", "已完成", "流程名称", "巡河", "发起机构", "巡查一组", "发起时间"),
                texts.subList(texts.indexOf("详情") + 1, texts.indexOf("详情") + 8));
        assertTrue(texts.containsAll(Arrays.asList("巡河轨迹", "查看轨迹 ›", "2024-06-20 09:00:00", "2024-06-20 09:30:00",
                "30分钟0秒", "2350米", "巡查河段", "清源河城东段", "巡河情况", "水面清洁，护栏完好。")));
        // The two texts after 流程动态 are the first log: its node and its actor with the action.
        assertEquals(Arrays.asList("巡河记录", "赵六(发起)"), texts.subList(texts.indexOf("流程动态") + 1, texts.indexOf("流程动态") + 3));
        assertEquals(Arrays.asList("河长审核", "李四(办理)"), texts.subList(texts.indexOf("河长审核"), texts.indexOf("河长审核") + 2));

        host.click("查看轨迹 ›");
        assertTrue(host.top() instanceof WatchTrackActivity);
        // The track link hands WatchTrackActivity the fileId extra 81.
        assertEquals("81", host.top().getIntent().getExtras().getString("fileId"));
    }

    @Test
    public void aFileOfTheFormDownloadsAndOpens() {
        steps.openTodo("lisi", "张三的请假");
        host.click("防汛工作方案.txt");
        File file = new File(host.top().getExternalFilesDir(null), "download/防汛工作方案.txt");
        // The download lands in download/ under the external files directory. The test waits until
        // the file reaches the full 76 bytes it expects.
        steps.until(() -> file.length() == 76);
        // no viewer is installed here: the app says where the file is
        steps.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(file.getPath()));
    }

    @Test
    public void aHandlerMayHandleForwardAndReject() {
        ProcessDetailActivity detail = steps.openTodo("lisi", "张三的请假");
        // Handler: handle, forward and reject only.
        assertEquals(Arrays.asList(false, false, true, true, true, false), actions(detail));
    }

    @Test
    public void theStarterMayWithdrawAndHastenTheOthers() {
        ProcessDetailActivity detail = openStarted("zhangsan", "张三的请假");
        // Starter who holds no task: withdraw in the title bar and the hasten row, no bar buttons.
        assertEquals(Arrays.asList(true, true, false, false, false, false), actions(detail));
    }

    @Test
    public void aStarterWhoIsAlsoAHandlerHastensFromTheBar() {
        // Adds a task for account 1001, the account that RejectProcessTest's return-to-starter
        // check expects, on node 1 of the leave. This makes the starter a handler too.
        Store.Task mine = new Store.Task();
        mine.id = "9001";
        mine.instanceId = Host.backend.store.instances.get(0).id;
        mine.accountId = "1001";
        mine.node = 1;
        Host.backend.store.tasks.add(mine);
        try {
            ProcessDetailActivity detail = openStarted("zhangsan", "张三的请假");
            // Compared with the plain starter, the bar's four buttons appear and hasten moves from
            // the row to the bar. Withdraw stays.
            assertEquals(Arrays.asList(true, false, true, true, true, true), actions(detail));
        } finally {
            Host.backend.store.tasks.remove(mine);
        }
    }

    @Test
    public void aCopiedReaderHasNoAction() {
        steps.openTab("wangwu", "抄送我");
        steps.shows("工作流主题：张三的请假");
        host.click("工作流主题：张三的请假");
        steps.shows("流程动态");
        // A reader reached through 抄送我 sees none of the six actions.
        assertEquals(Arrays.asList(false, false, false, false, false, false), actions((ProcessDetailActivity) host.top()));
    }

    @Test
    public void aStepShowsWhatWasSubmittedThere() {
        openStarted("zhaoliu", "赵六的巡河");
        host.click("河长审核");
        assertTrue(host.top() instanceof NodeHandleDetailActivity);
        steps.shows("巡查到位。");
        List<String> texts = host.texts();
        // The slice runs from 节点详情 to the last text, so it also proves nothing follows 附件 when the
        // step has no files.
        assertEquals(Arrays.asList("节点详情", "办理内容", "审核意见", "巡查到位。", "办理意见", "同意", "附件"),
                texts.subList(texts.indexOf("节点详情"), texts.size()));
    }

    @Test
    public void aStepsFileDownloadsButANameLeavingTheFolderIsRefused() {
        // the review step of the patrol carries a file (the one of the leave form)
        Store.Log review = null;
        // Picks the last log of type "1" in store order as the review step, and attachment 61 by
        // its id. Neither lookup is checked for null, so the fixture must hold both.
        for (Store.Log log : Host.backend.store.logs) if ("1".equals(log.type)) review = log;
        Store.Attachment file = null;
        for (Store.Attachment attachment : Host.backend.store.attachments) if ("61".equals(attachment.id)) file = attachment;
        String name = file.name;
        review.files.add("61");
        try {
            openStarted("zhaoliu", "赵六的巡河");
            host.click("河长审核");
            steps.shows(name);
            File folder = new File(host.top().getExternalFilesDir(null), "download");
            host.click(name);
            // The download goes into the download folder and is awaited at 76 bytes, the same size
            // as the form's file.
            steps.until(() -> new File(folder, name).length() == 76);

            // A name starting with ../ would resolve outside the download folder. The record is
            // finished and the host settled, so reopening the step shows the new name.
            file.name = "../" + name;
            host.top().finish();
            host.settle();
            host.click("河长审核");
            steps.shows("../" + name);
            host.click("../" + name);
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            // The download is refused with 下载失败, and no file with that name appears in the folder
            // above download.
            assertFalse(new File(folder.getParentFile(), name).exists());
        } finally {
            file.name = name;
            review.files.remove("61");
        }
    }
}
