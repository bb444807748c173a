/*
 * Handles the pending leave step from its detail screen: the form shows the preset conclusion and
 * next approver, and the test adds a remark, files from My files and from the device, and a copy
 * recipient before submitting. Afterwards it checks the next handlers, the copy list and the last
 * log in the backend store. The second test adds two file fields to the handled step, in a backend
 * restarted for it and restarted again afterwards, and checks each field got its own file.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.jw.smartcloud.Host;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Handling a step: its form, a remark, files from the device or My files, next handlers and CC, submit. */
public class HandleNodeTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    /**
     * The first seeded instance is the leave that both tests handle.
     */
    Store.Instance leave() {
        return Host.backend.store.instances.get(0);
    }

    /**
     * Collects the accounts that hold a task of the instance, in store order.
     */
    List<String> handlersOf(Store.Instance instance) {
        List<String> people = new ArrayList<>();
        for (Store.Task task : Host.backend.store.tasks) if (task.instanceId.equals(instance.id)) people.add(task.accountId);
        return people;
    }

    HandleNodeActivity openHandling() {
        // Storage is granted first, since handling picks device files; the screen is taken once
        // its submit button shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ProcessDetailActivity detail = steps.openTodo("lisi", "张三的请假");
        host.click(detail.mDataBinding.handleButton);
        steps.shows("提交");
        return (HandleNodeActivity) host.top();
    }

    File deviceFile(String name, String text) {
        // Files go into a picked subfolder of the cache, which is created first; a failed write
        // fails the test.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    @Test
    public void handlingWithFilesARemarkAndACopyMovesItToTheNextHandler() {
        HandleNodeActivity handle = openHandling();
        assertEquals("部门审批", handle.mViewModel.titleText.get());
        assertTrue(host.texts().containsAll(Arrays.asList("审批结论", "同意", "审批人", "王五")));
        host.type("请输入办理意见", "同意请假");
        // a file of My files
        host.click(handle.mDataBinding.closeImage);
        host.click("我的文件");
        steps.shows("审批意见.txt");
        host.click("审批意见.txt");
        // Choosing a file in My files returns straight to the same handling screen.
        assertTrue(host.top() == handle);
        // a file of the device
        host.click(handle.mDataBinding.closeImage);
        host.click("本地文件");
        host.pick(deviceFile("现场说明.txt", "河道已清理"));
        assertTrue(host.texts().containsAll(Arrays.asList("审批意见.txt", "现场说明.txt")));
        // a copy to 赵六
        host.click(handle.mDataBinding.copyConfigTv);
        host.click("下级 ›");
        steps.shows("赵六");
        host.click("赵六");
        host.click("确定（1/10）");
        // The copy section now lists the chosen account next to its add button.
        assertTrue(host.texts().containsAll(Arrays.asList("抄送人", "+ 添加", "赵六")));

        host.click("提交");
        steps.until(() -> "办理成功".equals(ShadowToast.getTextOfLatestToast()));
        // the detail has closed too, and the workbench's to-dos reload
        assertTrue(host.top() instanceof MainActivity);
        steps.shows("暂无待办");
        // Only account 1003 holds a task now, so the step moved on, and 1004 is on the copy list.
        assertEquals(Arrays.asList("1003"), handlersOf(leave()));
        assertTrue(leave().cc.contains("1004"));
        Store.Log log = FlowSteps.lastLog();
        // Type 1 is logged with the remark and the opinion value "1" of the preset conclusion.
        assertEquals(Arrays.asList("1", "同意请假", "1"), Arrays.asList(log.type, log.remark, log.values.get("opinion")));
        List<String> names = new ArrayList<>();
        for (String id : log.files) for (Store.Attachment a : Host.backend.store.attachments) if (a.id.equals(id)) names.add(a.name);
        // The log lists the device file before the one from My files, although that one was added
        // first.
        assertEquals(Arrays.asList("现场说明.txt", "审批意见.txt"), names);
    }

    @Test
    public void eachFileRowOfTheFormKeepsTheFileChosenForIt() throws Exception {
        // A fresh backend gets the extra fields; the finally block restarts it again so later
        // tests see the seed without them.
        Host.stopBackend();
        Host.startBackend();
        for (Store.Flow flow : Host.backend.store.flows) {
            if (!flow.flowId.equals(leave().flowId)) continue;
            for (int k = 1; k <= 2; k++) {
                Store.Field field = new Store.Field();
                field.fieldKey = "m" + k;
                field.fieldName = "材料" + k;
                field.fieldType = 8;
                // The two type 8 file fields go on node index 1 of the leave's flow only.
                flow.nodes.get(1).fields.add(field);
            }
        }
        try {
            HandleNodeActivity handle = openHandling();
            for (int k = 1; k <= 2; k++) {
                // Rows at positions 1 and 2 are tapped in turn, each given a file named after its
                // field.
                host.click(handle.processAdapter.getViewByPosition(k, R.id.root));
                host.click("本地文件");
                host.pick(deviceFile("材料" + k + ".txt", "内容"));
            }
            host.click("提交");
            steps.until(() -> "办理成功".equals(ShadowToast.getTextOfLatestToast()));

            Store.Log log = FlowSteps.lastLog();
            // Each field key holds the id of its own file, so picking for one row did not replace
            // the other's.
            assertEquals("材料1.txt", Form.attachmentName(log.values.get("m1")));
            assertEquals("材料2.txt", Form.attachmentName(log.values.get("m2")));
        } finally {
            Host.stopBackend();
            Host.startBackend();
        }
    }
}
