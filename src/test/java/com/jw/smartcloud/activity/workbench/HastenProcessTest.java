/*
 * The starter opens the hasten screen of the leave, picks one recipient in the person screen,
 * edits the title, ticks SMS and sends; once the detail screen is back on top, the store must hold
 * exactly one urge carrying those values.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;

import org.junit.Test;

import java.util.Arrays;

import backend.Store;

/** Hastening the handlers: recipients, channels, title. */
public class HastenProcessTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    @Test
    public void theStarterHastensTheHandlerByMessageAndSms() {
        HastenProcessActivity hasten = steps.openHasten();
        host.click("选择接收人 ›");
        assertTrue(host.top() instanceof HastenProcessSelectPersonActivity);
        host.click("李四");
        assertTrue(host.texts().contains("已选择接收人（1人）"));
        host.click("确定");
        // Confirming returns to the same hasten screen, whose summary now shows one recipient by
        // name.
        assertTrue(host.top() == hasten);
        assertTrue(host.texts().containsAll(Arrays.asList("1人", "李四")));
        host.type("催办：张三的请假", "请今天处理张三的请假");
        host.click(hasten.mDataBinding.cbSms);
        host.click("发送");
        steps.until(() -> host.top() instanceof ProcessDetailActivity);
        assertEquals(1, Host.backend.store.urges.size());
        Store.Urge urge = Host.backend.store.urges.get(0);
        assertEquals(Arrays.asList("1001", "请今天处理张三的请假"), Arrays.asList(urge.fromId, urge.title));
        assertEquals(Arrays.asList("1002"), urge.to);
        // The channel list holds "3" then "1" after ticking SMS.
        assertEquals(Arrays.asList("3", "1"), urge.types);
    }
}
