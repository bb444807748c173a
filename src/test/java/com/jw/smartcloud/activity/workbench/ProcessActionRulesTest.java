/*
 * Checks that the handle, forward, reject and hasten screens refuse incomplete or oversized input
 * with a toast, and that the backend store is left unchanged. Each test opens the leave instance
 * from the handler's to-do list through FlowSteps and drives the screen with the inherited host.
 * It then checks three things: the latest toast, the activity still on top, and the store's tasks
 * or urges. The store is reached through the static Host.backend, so a test that edits a fixture
 * puts it back in a finally block.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonElement;
import com.jw.smartcloud.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** The rules the screens of a step check before anything is sent; the process stays as it was. */
public class ProcessActionRulesTest extends AppTest {

    /**
     * FlowSteps wraps the inherited host, so the navigation steps and the direct host calls act on
     * the same screens.
     */
    final FlowSteps steps = new FlowSteps(host);

    /**
     * Collects the account id of every task on the store's first instance, in store order. Tests
     * compare the result with the single handler 1002, so an action that slipped through and
     * added, removed or moved a task would fail the comparison.
     */
    List<String> handlersOfTheLeave() {
        List<String> people = new ArrayList<>();
        for (Store.Task task : Host.backend.store.tasks) {
            if (task.instanceId.equals(Host.backend.store.instances.get(0).id)) people.add(task.accountId);
        }
        return people;
    }

    ProcessDetailActivity openAsHandler() {
        // Both storage permissions are granted up front, before lisi's to-do is opened, because
        // these tests pick files and photos from the handling screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        return steps.openTodo("lisi", "张三的请假");
    }

    @Test
    public void handlingWithARequiredFieldEmptyNamesIt() {
        // The first field of the flow's second node is the one the toast names. Setting its
        // default to null makes it open empty, so the required-field check fires on submit.
        Store.Field opinion = Host.backend.store.flows.get(0).nodes.get(1).fields.get(0);
        JsonElement preset = opinion.defaultData;
        opinion.defaultData = null;
        // The finally block restores the fixture's default even when an assertion fails, so later
        // tests still see a filled field.
        try {
            host.click(openAsHandler().mDataBinding.handleButton);
            steps.shows("提交");
            host.click("提交");
            assertEquals("请检查\"审批结论\"", ShadowToast.getTextOfLatestToast());
            // Staying on HandleNodeActivity with 1002 still the only handler shows that nothing
            // was submitted.
            assertTrue(host.top() instanceof HandleNodeActivity);
            assertEquals(Arrays.asList("1002"), handlersOfTheLeave());
        } finally {
            opinion.defaultData = preset;
        }
    }

    @Test
    public void handlingTakesThreeFilesAtMost() throws IOException {
        host.click(openAsHandler().mDataBinding.handleButton);
        steps.shows("提交");
        HandleNodeActivity handle = (HandleNodeActivity) host.top();
        // Each round writes a small UTF-8 text file into the cache directory, then picks it
        // through closeImage and the 本地文件 choice. Three rounds reach the limit exactly.
        for (int i = 1; i <= 3; i++) {
            File file = new File(handle.getCacheDir(), "说明" + i + ".txt");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("第" + i + "份").getBytes("UTF-8"));
            }
            host.click(handle.mDataBinding.closeImage);
            host.click("本地文件");
            host.pick(file);
        }
        assertTrue(host.texts().containsAll(Arrays.asList("说明1.txt", "说明2.txt", "说明3.txt")));
        // A fourth tap is refused with the limit toast, and the adapter still holds three files.
        host.click(handle.mDataBinding.closeImage);
        assertEquals("超过3上限", ShadowToast.getTextOfLatestToast());
        assertEquals(3, handle.filePickerAdapter.getData().size());
    }

    @Test
    public void forwardingToNobodyIsRefused() {
        // A remark is typed but no participant is chosen. Confirming is refused, and the screen
        // and the handlers stay as they were.
        host.click(openAsHandler().mDataBinding.forwardButton);
        host.type("请输入转发说明", "请处理");
        host.click("确定");
        assertEquals("请选择参与人", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof ForwardProcessActivity);
        assertEquals(Arrays.asList("1002"), handlersOfTheLeave());
    }

    @Test
    public void rejectingTakesThreePhotosAtMost() {
        host.click(openAsHandler().mDataBinding.rejectButton);
        RejectProcessActivity reject = (RejectProcessActivity) host.top();
        // Two small photos first, so the second call starts with one free slot.
        RejectProcessTest.pickPhotos(host, RejectProcessTest.photo("1.png", 20, 20), RejectProcessTest.photo("2.png", 20, 20));
        // the picker is asked for one more only; a 4th picked at once is left out, and the add cell is gone
        RejectProcessTest.pickPhotos(host, RejectProcessTest.photo("3.png", 20, 20), RejectProcessTest.photo("4.png", 20, 20));
        assertEquals(3, reject.pictureAdapter.getData().size());
        assertTrue(reject.pictureAdapter.getData().get(2).endsWith("3.png"));
        assertEquals(3, reject.pictureAdapter.getItemCount());
    }

    @Test
    public void hastenNeedsATitleARecipientAndAChannel() {
        // Hasten validates in this order: title, recipient, picker selection, channel. Each send
        // below clears exactly one failure to reach the next.
        HastenProcessActivity hasten = steps.openHasten();
        // The title field is found by its prefilled text and emptied.
        host.type("催办：张三的请假", "");
        host.click("发送");
        assertEquals("消息标题不能为空", ShadowToast.getTextOfLatestToast());

        host.type("请输入催办内容", "请尽快");
        host.click("发送");
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        host.click("选择接收人 ›");
        // Confirming the recipient picker with nobody ticked is refused before any recipient is
        // set.
        host.click("确定");
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        host.click("李四");
        host.click("确定");
        // 站内消息 is on from the start: turning it off leaves no channel
        assertTrue(hasten.mDataBinding.cbMessage.isChecked());
        host.click(hasten.mDataBinding.cbMessage);
        host.click("发送");
        assertEquals("请至少选一种发送方式", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == hasten);
        // No urge reached the store, so none of the refused sends went out.
        assertTrue(Host.backend.store.urges.isEmpty());
    }
}
