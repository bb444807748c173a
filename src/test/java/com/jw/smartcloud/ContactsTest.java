/*
 * Tests the contacts tab and the screens it leads to, by clicking visible texts and checking the
 * activity on top, its adapters and its toasts. contactsTab clicks the bottom-bar item by its
 * text, and search types a keyword and presses Enter in the search screen's box. Two tests change
 * shared data: one adds accounts to the backend store and removes them in finally, and another
 * blanks a field of the locally saved user.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.contacts.CrossOrganizationSearchActivity;
import com.jw.smartcloud.activity.contacts.CrossOrganizationSearchResultActivity;
import com.jw.smartcloud.activity.contacts.MemberDetailActivity;
import com.jw.smartcloud.activity.contacts.OrganizationalPersonnelListActivity;
import com.jw.smartcloud.activity.contacts.OrganizationalSearchActivity;
import com.jw.smartcloud.activity.contacts.OrganizationalStructureListActivity;
import com.jw.smartcloud.activity.contacts.SelectMemberListActivity;
import com.jw.smartcloud.bean.UserBean;
import com.jw.smartcloud.dialog.SelectInstitutionDialogFragment;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import ui.dialog.Institution;

/** The contacts tab, browsing and searching the organisation, a member's detail, the cross-organisation search. */
public class ContactsTest extends AppTest {

    /**
     * Requires MainActivity on top; clicks the first TextView in the bottom navigation whose text
     * is 通讯录.
     */
    void contactsTab() {
        MainActivity main = (MainActivity) host.top();
        host.click(Host.find(main.mDataBinding.bottomNavigation,
                v -> v instanceof TextView && "通讯录".contentEquals(((TextView) v).getText())).get(0));
    }

    /** Types the keyword and presses the keyboard's Enter, as the search box wants. */
    void search(String keyword) {
        // Works only while OrganizationalSearchActivity is on top. The search starts on Enter, not
        // on typing.
        EditText edit = ((OrganizationalSearchActivity) host.top()).mDataBinding.searchEditText;
        edit.setText(keyword);
        host.enter(edit);
    }

    @Test
    public void contactsTabShowsTheUnitAndFrequentContacts() {
        // 李四 wrote to 张三 before 张三 opens the app
        EMMessage hello = EMMessage.createTxtSendMessage("你好", "u1001");
        // Sent as u1002 before login, so the message is already waiting when u1001 opens the app.
        hello.setFrom("u1002");
        EMClient.getInstance().chatManager().sendMessage(hello);

        host.login("zhangsan");
        contactsTab();
        assertTrue(host.texts().contains("清源区水利局"));
        host.waitUntil(() -> host.texts().contains("李四"));
        // The user's own name must not appear after the 常用联系人 header, so frequent contacts leave
        // out the logged-in user.
        assertFalse(host.texts().contains("张三") && host.texts().indexOf("张三") > host.texts().indexOf("常用联系人"));

        // Tapping a frequent contact opens the chat with u1002, showing the earlier message.
        host.click("李四");
        ChatActivity chat = (ChatActivity) host.top();
        assertEquals("u1002", chat.conversationId);
        assertEquals("李四", chat.mDataBinding.titleText.getText().toString());
        assertTrue(host.texts().contains("你好"));
        chat.finish();
        host.settle();

        // 我的部门 opens the user's own department, listing its members with their duties.
        host.click("我的部门 ›");
        assertTrue(host.top() instanceof OrganizationalStructureListActivity);
        host.waitUntil(() -> host.texts().contains("王五"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("办公室", "张三", "科员", "王五", "主任")));
    }

    @Test
    public void browseTheOrganisationDrillDownAndBack() {
        host.login("zhangsan");
        contactsTab();
        host.click("组织架构 ›");
        host.waitUntil(() -> host.texts().contains("工程运维科"));
        // Department rows show their member counts in brackets.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("办公室", "河湖管理科", "(2人）", "(1人）")));

        host.click("河湖管理科");
        host.waitUntil(() -> host.texts().contains("李四"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("巡查一组", "李四", "科长")));
        host.click("巡查一组");
        host.waitUntil(() -> host.texts().contains("赵六"));
        assertFalse(host.texts().contains("李四"));

        // the breadcrumb: back to 河湖管理科
        host.click("河湖管理科");
        // Going back through the breadcrumb reloads the parent's members and drops the
        // sub-group's.
        host.waitUntil(() -> host.texts().contains("李四"));
        assertFalse(host.texts().contains("赵六"));

        host.click("李四");
        assertTrue(host.top() instanceof MemberDetailActivity);
    }

    @Test
    public void searchedOrganisationBecomesTheRoot() {
        host.login("zhangsan");
        contactsTab();
        host.click("组织架构 ›");
        // 公司部门 opens the search screen, and the 组织 tab switches the search to departments.
        host.click("公司部门");
        assertTrue(host.top() instanceof OrganizationalSearchActivity);
        host.click("组织");
        search("巡查");
        host.waitUntil(() -> host.texts().contains("河湖管理科-巡查一组"));
        // Department results show their path joined by hyphens.
        host.click("河湖管理科-巡查一组");

        assertTrue(host.top() instanceof OrganizationalStructureListActivity);
        host.waitUntil(() -> host.texts().contains("赵六"));
        OrganizationalStructureListActivity list = (OrganizationalStructureListActivity) host.top();
        // Opened from a search result, the structure list starts with a three-entry breadcrumb
        // whose last entry is the picked department.
        assertEquals(3, list.naviAdapter.getData().size());
        assertEquals("巡查一组", list.naviAdapter.getData().get(2).getInsName());
    }

    @Test
    public void searchPeopleWithLoadMoreAndOrganisations() {
        // Adds twenty accounts with ids 901 to 9020 in department 104, named 测试员01 to 测试员20. This
        // gives the people search more than one page of results.
        for (int i = 1; i <= 20; i++) {
            Store.Account a = new Store.Account();
            a.accountId = "90" + i;
            a.loginName = "t" + i;
            a.accountName = String.format("测试员%02d", i);
            a.deptId = "104";
            a.duty = "测试";
            a.isPublic = "0";
            a.isEnable = "0";
            a.uuid = "t" + i;
            Host.backend.store.accounts.add(a);
        }
        try {
            host.login("zhangsan");
            contactsTab();
            host.click("搜索人员或部门");
            search("测试员");
            host.waitUntil(() -> host.texts().contains("测试员01"));
            OrganizationalSearchActivity search = (OrganizationalSearchActivity) host.top();
            // The first page holds 15 results. Scrolling to position 15 triggers load more, which
            // brings the last 5 for 20 in all.
            assertEquals(15, search.personSearchAdapter.getData().size());

            // scrolling to the end loads the second page
            search.mDataBinding.resultRecyclerView.scrollToPosition(15);
            Host.pass(100);
            host.waitUntil(() -> search.personSearchAdapter.getData().size() == 20);
            assertEquals("测试员20", search.personSearchAdapter.getData().get(19).getAccountName());

            host.click("组织");
            search("科");
            host.waitUntil(() -> host.texts().contains("清源区水利局-工程运维科"));
            assertTrue(host.texts().contains("清源区水利局-河湖管理科"));

            search("无此部门");
            host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // An unmatched department shows the toast with the app string of this resource id and
            // leaves the department results empty.
            assertEquals(RuntimeEnvironment.getApplication().getString(2131820748), ShadowToast.getTextOfLatestToast());
            assertEquals(0, search.departmentSearchAdapter.getData().size());
        } finally {
            // Removes every account whose id starts with 90, so later tests see the store without
            // the added ones.
            Host.backend.store.accounts.removeIf(a -> a.accountId.startsWith("90"));
        }
    }

    @Test
    public void memberDetailShowsOrMasksThePhoneAndOpensTheChat() {
        host.login("zhangsan");
        contactsTab();
        host.click("搜索人员或部门");
        search("王");
        host.waitUntil(() -> host.texts().contains("王五"));
        host.click("王五");
        MemberDetailActivity detail = (MemberDetailActivity) host.top();
        // u1003's phone is public, so it is shown in full. A tap starts a dial intent for tel:
        // plus the number, read as the next started activity.
        assertEquals("13800001003", detail.mDataBinding.phoneTv.getText().toString());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("清源区水利局", "办公室", "主任")));
        detail.mDataBinding.phoneTv.performClick();
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001003", dial.getDataString());

        // 发消息 opens the chat with that member.
        host.click("发消息");
        ChatActivity chat = (ChatActivity) host.top();
        assertEquals("u1003", chat.conversationId);
        assertEquals("王五", chat.mDataBinding.titleText.getText().toString());
        // Finishing both the chat and the detail returns to the search screen, so search can run
        // there again.
        chat.finish();
        detail.finish();
        host.settle();

        // 李四 keeps the phone private
        search("李");
        host.waitUntil(() -> host.texts().contains("李四"));
        host.click("李四");
        detail = (MemberDetailActivity) host.top();
        // A private phone is masked to its first three and last four digits, as 138****1002. It
        // has no click listener, so no dial can start.
        assertEquals("138****1002", detail.mDataBinding.phoneTv.getText().toString());
        assertFalse(detail.mDataBinding.phoneTv.hasOnClickListeners());
    }

    @Test
    public void crossOrganisationSearchPicksARegionAndShowsTheResultScreen() {
        host.login("zhangsan");
        // Started directly, without the contacts tab. The region dialog is then looked up by its
        // fragment tag.
        CrossOrganizationSearchActivity cross = host.start(CrossOrganizationSearchActivity.class);
        host.type("请输入姓名", "李四");
        host.click("选择机构");
        SelectInstitutionDialogFragment dialog = (SelectInstitutionDialogFragment)
                cross.getSupportFragmentManager().findFragmentByTag("selectInstitutionDialog");
        assertTrue(host.texts().contains("全部区域"));

        // a region is required
        host.click("完成");
        // With only the default 全部区域 row in the path, 完成 gives a toast and the dialog stays open.
        assertEquals("请先选择区域", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isVisible());

        // a candidate picked joins the path; 完成 hands it to the search screen
        Institution region = new Institution();
        // The candidate is put straight into the candidate adapter. Its code is the text shown and
        // clicked.
        region.code = "清源区";
        region.name = "2";
        dialog.institutionAdapter.addData(region);
        host.settle();
        // Clicking the candidate appends it after the default row, so the path holds two rows.
        host.click("清源区");
        assertEquals(2, dialog.regionAdapter.getData().size());
        host.click("完成");
        // 完成 puts the picked region's code into the view model's orgKeyword, which the search
        // screen then shows.
        assertEquals("清源区", cross.mViewModel.orgKeyword.get());
        assertTrue(host.texts().contains("清源区"));

        host.click("搜索");
        assertTrue(host.top() instanceof CrossOrganizationSearchResultActivity);
        assertTrue(host.texts().contains("跨组织内搜索"));
    }

    @Test
    public void personnelAndMemberListScreensOpen() {
        host.login("zhangsan");
        OrganizationalPersonnelListActivity personnel = host.start(OrganizationalPersonnelListActivity.class);
        // The personnel list's recycler uses the navigation adapter.
        assertTrue(personnel.mDataBinding.recyclerView.getAdapter() == personnel.naviAdapter);
        personnel.finish();
        host.settle();
        SelectMemberListActivity members = host.start(SelectMemberListActivity.class);
        assertTrue(members.mDataBinding.getRoot().isShown());
    }

    @Test
    public void anEmptyDepartmentIdShowsTheMissingIdToast() {
        host.login("zhangsan");
        // Blanking the saved user's insId makes 我的部门 show the toast with the app string of this
        // resource id instead of opening the department.
        UserBean user = DataSupport.findFirst(UserBean.class);
        user.insId = "";
        user.saveOrUpdate();
        contactsTab();
        host.click("我的部门 ›");
        assertEquals(RuntimeEnvironment.getApplication().getString(2131820868), ShadowToast.getTextOfLatestToast());
    }
}
