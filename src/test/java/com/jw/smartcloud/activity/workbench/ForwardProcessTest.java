/*
 * Forwards a pending leave step from its detail screen to a department picked in the person
 * chooser, with a remark, then checks that the store moved the task to that department and logged
 * the forward.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;
import com.jw.smartcloud.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Store;

/** Forwarding (handing over) a step to other participants. */
public class ForwardProcessTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    @Test
    public void forwardingHandsTheStepToTheChosenDepartment() {
        ProcessDetailActivity detail = steps.openTodo("lisi", "张三的请假");
        host.click(detail.mDataBinding.forwardButton);
        host.click("选择人员");
        host.click("巡查一组");
        host.click("确定（1/10）");
        // Texts 2 to 4 of the screen form the target section, which now lists the chosen
        // department under its heading.
        assertEquals(Arrays.asList("转发给", "选择人员", "巡查一组"), host.texts().subList(2, 5));
        host.type("请输入转发说明", "请巡查一组处理");
        host.click("确定");
        steps.until(() -> "转交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() instanceof MainActivity);
        // The only handler left is the department entry "1004@1" in place of the approver.
        assertEquals(Arrays.asList("1004@1"), FlowSteps.handlers(Host.backend.store.instances.get(0)));
        Store.Log log = FlowSteps.lastLog();
        // The log records type 3, the remark typed and the account id of the forwarder.
        assertEquals(Arrays.asList("3", "请巡查一组处理", "1002"), Arrays.asList(log.type, log.remark, log.accountId));
    }
}
