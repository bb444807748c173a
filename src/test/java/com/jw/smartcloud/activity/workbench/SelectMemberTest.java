/*
 * Checks the member picker opened from the leave form: browsing departments, choosing people or
 * whole departments, the cap of ten, and the search screen with paging and organisation results.
 * The Form helper opens the form and gives its add button: false picks approvers, which become
 * tasks on submit, and true picks copies, which end in the instance's cc. Accounts are added to
 * the shared store for the cap and paging cases.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;
import com.jw.smartcloud.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.Store;

/** Choosing the approvers and copies of a form among departments and people, and searching them. */
public class SelectMemberTest extends AppTest {

    final Form form = new Form(host);

    @Test
    public void approversAreChosenAmongDepartmentsAndPeople() {
        form.openLeaveForm();
        host.click(form.addButton(false));
        assertTrue(host.top() instanceof SelectMemberList2Activity);
        // The counter already reads 1/10 before any tap, so one member comes preselected.
        assertTrue(form.shows("办公室", "张三", "王五", "确定（1/10）"));

        // Tapping the bureau expands its departments. Tapping 工程运维科 selects the department itself,
        // raising the count to 2.
        form.tap("清源区水利局");
        assertTrue(form.shows("河湖管理科", "工程运维科"));
        form.tap("工程运维科");
        assertTrue(form.shows("确定（2/10）"));
        // show_child_btn opens the department's children without selecting it. 全选 there raises the
        // count by one, to 3.
        host.click(form.besides("河湖管理科", R.id.show_child_btn));
        assertTrue(form.shows("巡查一组", "李四"));
        form.tap("全选");
        assertTrue(form.shows("确定（3/10）"));
        form.tap("确定（3/10）");

        assertTrue(host.top() instanceof InitiateProcessActivity);
        List<String> texts = host.texts();
        // The form lists the chosen entries in the order they were picked.
        assertTrue(texts.indexOf("工程运维科") < texts.indexOf("巡查一组") && texts.indexOf("巡查一组") < texts.indexOf("李四"));
        // Tapping a chosen entry on the form removes it before the submit.
        form.tap("工程运维科");
        assertFalse(host.texts().contains("工程运维科"));
        form.tap("提交");
        Store.Instance sent = form.submitted();
        List<String> handlers = new ArrayList<>();
        for (Store.Task task : Host.backend.store.tasks) {
            if (task.instanceId.equals(sent.id)) handlers.add(task.accountId);
        }
        // Compared as sets because the order of the tasks is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("1002", "1004")), new HashSet<>(handlers));
    }

    @Test
    public void atMostTenAreChosen() {
        // Nine extra accounts in department 101, with ids 191 to 199.
        for (int i = 1; i <= 9; i++) {
            Store.Account person = new Store.Account();
            person.accountId = "19" + i;
            person.loginName = "staff" + i;
            person.accountName = "职员" + i;
            person.deptId = "101";
            person.duty = "科员";
            person.isEnable = "0";
            person.isPublic = "0";
            Host.backend.store.accounts.add(person);
        }
        form.openLeaveForm();
        host.click(form.addButton(true));
        form.tap("全选");
        // 全选 stops at the cap.
        assertTrue(form.shows("确定（10/10）"));

        // 职员9 was left out when 全选 hit the cap, so tapping it is refused and the count stays 10.
        // Freeing 职员8 then lets 职员9 in: the cc holds 199 and not 198.
        form.tap("职员9");
        assertTrue(form.shows("确定（10/10）"));
        form.tap("职员8");
        form.tap("职员9");
        assertTrue(form.shows("确定（10/10）"));
        form.tap("确定（10/10）");

        form.tap("提交");
        Store.Instance sent = form.submitted();
        assertEquals(10, sent.cc.size());
        assertTrue(sent.cc.contains("199"));
        assertFalse(sent.cc.contains("198"));
    }

    @Test
    public void searchPicksAPersonOrAnOrganisation() {
        // Twelve matching accounts, ids 291 to 2912, so the results span more than one page.
        for (int i = 1; i <= 12; i++) {
            Store.Account person = new Store.Account();
            person.accountId = "29" + i;
            person.loginName = "keeper" + i;
            person.accountName = "运维员" + i;
            person.deptId = "104";
            person.isEnable = "0";
            Host.backend.store.accounts.add(person);
        }
        form.openLeaveForm();
        host.click(form.addButton(false));
        form.tap("搜索人员或部门");
        assertTrue(host.top() instanceof SelectMemberSearchActivity);
        form.type(host.view("搜索人员或部门"), "运维员");
        form.enter(host.view("运维员"));
        SelectMemberSearchActivity search = (SelectMemberSearchActivity) host.top();
        // The first page brings 10 results. Scrolling to the end loads the last 2, with 运维员12
        // last.
        host.waitUntil(() -> search.personAdapter.getData().size() == 10);
        form.scrollToEnd(search.mDataBinding.resultList);
        host.waitUntil(() -> search.personAdapter.getData().size() == 12);
        assertEquals("运维员12", search.personAdapter.getData().get(11).getAccountName());
        form.type(host.view("运维员"), "没有这人");
        form.enter(host.view("没有这人"));
        // A search with no match gives the no-more-data toast.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        form.type(host.view("没有这人"), "赵");
        form.enter(host.view("赵"));
        // Picking a person from the search returns to the list, which shows the person's
        // department path and a count of 2/10.
        form.tap("赵六");

        assertTrue(host.top() instanceof SelectMemberList2Activity);
        assertTrue(form.shows("河湖管理科", "巡查一组", "赵六", "确定（2/10）"));
        form.tap("搜索人员或部门");
        // 组织 switches the search to organisations, whose results are labelled with the
        // parent-child path.
        form.tap("组织");
        form.type(host.view("搜索人员或部门"), "运维");
        form.enter(host.view("运维"));
        form.tap("清源区水利局-工程运维科");

        assertTrue(host.top() instanceof SelectMemberList2Activity);
        assertTrue(form.shows("工程运维科", "孙七"));
        assertFalse(host.texts().contains("赵六"));
    }
}
