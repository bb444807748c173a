/*
 * Starts processes from a workflow icon and from a web page, and checks the refusals the form
 * makes before it sends anything: a missing flow id, an empty required row, each validator kind
 * and a long email. Success is read from the last instance in the backend store, its tasks and
 * copies, and the to-do lists the server returns.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jw.smartcloud.Host;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Start a process from a workflow icon or from a web page, with the checks the form makes before it sends. */
public class InitiateProcessTest extends AppTest {

    /**
     * Building the helper clears the static event bus for this test.
     */
    final Form form = new Form(host);

    /** 请假 with its required rows filled (the type and the approver 李四 come preset). */
    void openLeaveForm() {
        host.login("zhangsan");
        form.tap("工作台");
        form.tap("请假");
        // Unlike the helper's fill, the two text rows are found by their hints and filled with
        // host.type.
        host.type("请输入请假事由", "测试事项");
        host.type("请输入天数", "2");
        host.click(form.row("开始日期", R.id.item_text));
        form.tap("确定");
    }

    @Test
    public void startFromAWorkflowIconCreatesTasksForTheApproversAndCopies() {
        openLeaveForm();
        form.tap("事假");
        // Index 1 is the second wheel item, shown as 病假 and sent as leaveType "2".
        form.wheel(1);
        form.tap("确定");
        assertTrue(form.shows("病假"));
        // The approver button; the chooser counts 2 of 10 because the preset approver is already
        // selected.
        host.click(form.addButton(false));
        form.tap("王五");
        form.tap("确定（2/10）");
        // The copy button; the starter's own account is added as the copy.
        host.click(form.addButton(true));
        form.tap("张三");
        form.tap("确定（1/10）");
        assertTrue(form.shows("李四", "王五", "张三"));

        form.tap("提交");

        host.waitUntil(() -> !(host.top() instanceof InitiateProcessActivity));
        assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof com.jw.smartcloud.activity.MainActivity);
        Store store = Host.backend.store;
        Store.Instance started = store.instances.get(store.instances.size() - 1);
        assertEquals("1001", started.starterId);
        assertEquals("测试事项", started.values.get("title"));
        assertEquals("2", started.values.get("leaveType"));
        List<String> handlers = new ArrayList<>();
        for (Store.Task task : store.tasks) {
            if (task.instanceId.equals(started.id)) handlers.add(task.accountId);
        }
        // Tasks exist for the preset approver 1002 and the added 1003, in that order.
        assertEquals(Arrays.asList("1002", "1003"), handlers);
        assertEquals(Arrays.asList("1001"), new ArrayList<>(started.cc));
        // the approver's to-do list (待处理) shows it
        assertTrue(form.todoOf("lisi", "myTodo").contains(started.id));
        assertTrue(form.todoOf("zhangsan", "ccMe").contains(started.id));
    }

    @Test
    public void startFromAWebPageAnswersThePage() {
        host.login("zhangsan");
        form.tap("工作台");
        form.tap("会议室预约");
        WebViewActivity page = (WebViewActivity) host.top();
        // The page asks for flow 1002 (second argument) with class 行政办公 and passes 2002 through.
        page.openAppNativeView("2002", "1002", "行政办公", "{}");
        host.settle();
        assertEquals("用车申请", form.title());
        form.type(form.row("用车事由", R.id.edt_content), "外出开会");
        host.click(form.row("用车时间", R.id.item_text));
        form.tap("确定");

        form.tap("提交");

        host.waitUntil(() -> host.top() == page);
        Store store = Host.backend.store;
        String instanceId = store.instances.get(store.instances.size() - 1).id;
        WebView web = page.mDataBinding.webView;
        // The page gets JSBlock with the new instance id, then the second, third and first
        // arguments of the call, and an empty last one.
        assertEquals("javascript:JSBlock('" + instanceId + "','1002','行政办公','2002','')",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void withoutAFlowIdNothingLoads() {
        host.login("zhangsan");
        form.tap("工作台");
        form.tap("会议室预约");
        ((WebViewActivity) host.top()).openAppNativeView("2002", "", "行政办公", "{}");
        host.settle();

        assertEquals("缺少编号，无法加载", ShadowToast.getTextOfLatestToast());
        assertTrue(form.rows().isEmpty());
    }

    @Test
    public void aRequiredRowLeftEmptyStopsTheSubmit() {
        openLeaveForm();
        form.type(form.row("请假事由", R.id.edt_content), "");
        int before = Host.backend.store.instances.size();

        form.tap("提交");

        assertEquals("请检查\"请假事由\"", ShadowToast.getTextOfLatestToast());
        // The refused submit created no instance.
        assertEquals(before, Host.backend.store.instances.size());
    }

    @Test
    public void eachValidatorKindRefusesABadValue() {
        // Each entry is a validator name, a value it must refuse and one it must accept; entry k
        // uses validator number k + 1.
        String[][] kinds = {{"数字", "12a", "42"}, {"字母", "ab1", "abc"}, {"汉字", "ab", "汉字"},
                {"正整数", "0", "7"}, {"邮箱", "a@b", "someone@cloud-host.example"}, {"手机", "1234", "13800001234"},
                {"银行卡", "123", "6222020200112233445"}, {"身份证", "x1", "11010119900101123X"}};
        List<Store.Field> fields = new ArrayList<>();
        for (int k = 0; k < kinds.length; k++) {
            Store.Field field = new Store.Field();
            field.fieldKey = "f" + (k + 1);
            field.fieldName = kinds[k][0] + "项";
            field.fieldType = 1;
            field.validator = Arrays.asList(k + 1);
            fields.add(field);
        }
        form.openNewFlow("9001", "格式校验", fields);
        // Every row first gets its good value, so each submit below can fail only on the row under
        // test.
        for (String[] kind : kinds) form.type(form.row(kind[0] + "项", R.id.edt_content), kind[2]);

        for (String[] kind : kinds) {
            form.type(form.row(kind[0] + "项", R.id.edt_content), kind[1]);
            form.tap("提交");
            // The toast names the row and the validator; the good value is then put back before
            // the next row.
            assertEquals("请检查\"" + kind[0] + "项\", 格式: " + kind[0], ShadowToast.getTextOfLatestToast());
            form.type(form.row(kind[0] + "项", R.id.edt_content), kind[2]);
        }
        form.tap("提交");

        host.waitUntil(() -> !(host.top() instanceof InitiateProcessActivity));
        assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
        Store.Instance started = Host.backend.store.instances.get(Host.backend.store.instances.size() - 1);
        assertEquals("9001", started.flowId);
        // The last row's accepted value arrives unchanged, including its trailing X.
        assertEquals("11010119900101123X", started.values.get("f8"));
    }

    @Test
    public void aLongNameInAnEmailRowIsRefusedAtOnce() {
        Store.Field field = new Store.Field();
        field.fieldKey = "mail";
        field.fieldName = "邮箱项";
        field.fieldType = 1;
        // Validator 5 is the email check, as in the table above.
        field.validator = Arrays.asList(5);
        form.openNewFlow("9005", "邮箱校验", Arrays.asList(field));
        form.type(form.row("邮箱项", R.id.edt_content), "zhangsanlisiwangwuzhaoliusun");

        long start = System.nanoTime();
        form.tap("提交");

        assertEquals("请检查\"邮箱项\", 格式: 邮箱", ShadowToast.getTextOfLatestToast());
        // The refusal must come within five seconds of the tap, so a check that slows on a long
        // name fails here.
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
    }
}
