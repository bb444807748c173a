/*
 * Robolectric tests of the app centre screens against the fake backend in Host. They cover the
 * centre's added apps, group tabs and group apps, the manage grid that removes an app when it is
 * tapped, the add screen opened from the workbench, search, and drag reordering. The helpers open
 * screens by tapping through the UI and read a list as the comma-joined texts of its views with a
 * given id. Because the lists fill from requests, the tests wait for those texts instead of
 * reading them once. seedMyApps writes added apps straight into the backend store before a screen
 * loads them.
 */
package com.jw.smartcloud.activity.appcenter;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.jw.smartcloud.Host;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.databinding.ActivityAddAppBinding;
import com.jw.smartcloud.databinding.ActivityAppCenterBinding;
import com.jw.smartcloud.databinding.ActivityManageAddedAppBinding;
import com.jw.smartcloud.databinding.ActivityManageAddedAppBindingImpl;
import com.jw.smartcloud.databinding.ActivityOrderAddedAppBinding;
import com.jw.smartcloud.databinding.ActivitySearchAppBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Supplier;

import backend.Store;

/** A4 app centre: browse and add (A1), manage and remove (A2), add (A3), search (A4), reorder (A5). */
@Config(qualifiers = "w360dp-h1280dp")
public class AppCenterTest extends AppTest {

    /** Logs in and opens the app centre from the workbench tab. */
    ActivityAppCenterBinding openAppCentre(String loginName) {
        host.login(loginName);
        host.click("工作台");
        host.click("全部应用 ›");
        return (ActivityAppCenterBinding) ((AppCenterActivity) host.top()).mDataBinding;
    }

    /** The app centre's 管理 → the edit grid of the added apps. */
    ActivityManageAddedAppBinding openManage(String loginName) {
        openAppCentre(loginName);
        host.click("管理");
        return (ActivityManageAddedAppBinding) ((ManageAddedAppActivity) host.top()).mDataBinding;
    }

    /** The names a list shows, top to bottom. */
    static String names(RecyclerView list, int nameId) {
        // Texts are joined with commas and no spaces, so an empty list gives the empty string and
        // a single row gives just its text; the order Host.find returns is the order the
        // assertions compare.
        StringBuilder names = new StringBuilder();
        for (View v : Host.find(list, v -> v.getId() == nameId)) {
            names.append(names.length() == 0 ? "" : ",").append(((TextView) v).getText());
        }
        return names.toString();
    }

    static String names(RecyclerView list) {
        return names(list, R.id.id_0375);
    }

    /** The add buttons' texts of a list, top to bottom. */
    static String addStates(RecyclerView list) {
        return names(list, R.id.id_0338);
    }

    /** Taps the add button on the row of this app. */
    void tapAdd(RecyclerView list, String appName) {
        // Takes the first TextView showing the app name and clicks the img_add view found through
        // the name's parent, so the name and its add button must share a parent in the row.
        View name = Host.find(list, v -> v instanceof TextView && appName.contentEquals(((TextView) v).getText())).get(0);
        host.click(((View) name.getParent()).findViewById(R.id.img_add));
    }

    /** Waits (for the requests) until the list shows what is expected. */
    void assertShows(String expected, Supplier<String> shown) {
        // On timeout waitUntil throws AssertionError; asserting equality again turns that timeout
        // into a message with the expected and actual texts.
        try {
            host.waitUntil(() -> expected.equals(shown.get()));
        } catch (AssertionError timedOut) {
            assertEquals(expected, shown.get());
        }
    }

    /** Waits for this toast (the answer of a request). */
    void toast(String text) {
        host.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Gives an account these added apps, in this order. */
    static void seedMyApps(String accountId, String... appIds) {
        Store store = Host.backend.store;
        // Removes this account's existing added apps first, so the seeded ones are its whole list;
        // other accounts keep theirs.
        store.myApps.removeIf(mine -> mine.accountId.equals(accountId));
        for (int i = 0; i < appIds.length; i++) {
            Store.MyApp mine = new Store.MyApp();
            // Ids combine the account and the position: account 1005 with three apps gets t1005-0,
            // t1005-1 and t1005-2, with sort values 1, 2 and 3 in the order given.
            mine.id = "t" + accountId + "-" + i;
            mine.accountId = accountId;
            mine.appId = appIds[i];
            mine.sort = i + 1;
            store.myApps.add(mine);
        }
    }

    @Test
    public void appCentreShowsMyAppsAndGroupsAndAddsAnApp() {
        ActivityAppCenterBinding screen = openAppCentre("zhangsan");
        // The group list starts on the first group, and 已添加 marks the apps the account has already
        // added.
        assertShows("会议室预约,河湖台账", () -> names(screen.addedAppList));
        assertShows("办公应用,业务应用", () -> names(screen.groupTabList));
        assertShows("会议室预约,公文流转,考勤打卡", () -> names(screen.groupAppList));
        assertShows("已添加,添加,添加", () -> addStates(screen.groupAppList));

        host.click("业务应用");
        assertShows("河湖台账,水质监测,工程巡检", () -> names(screen.groupAppList));
        // Adding 水质监测 appends it to the added apps and turns its own button to 已添加.
        tapAdd(screen.groupAppList, "水质监测");
        toast("添加成功");
        assertShows("会议室预约,河湖台账,水质监测", () -> names(screen.addedAppList));
        assertShows("已添加,已添加,添加", () -> addStates(screen.groupAppList));

        // an added app opens its page with the token
        host.click(Host.find(screen.addedAppList, v -> v instanceof TextView && "水质监测".contentEquals(((TextView) v).getText())).get(0));
        // An added app's page URL is its configured address with a token query parameter appended.
        assertTrue(host.top() instanceof WebViewActivity);
        assertTrue(host.top().getIntent().getExtras().getString("url").startsWith("http://api.cloud-host.example:9527/h5/app-quality?app=305&token="));
    }

    @Test
    public void manageRemovesATappedApp() {
        ActivityManageAddedAppBinding manage = openManage("lisi");
        assertEquals("已添加应用", host.texts().get(0));
        // The trailing 添加 is the add cell at the end of the grid, which is counted because it uses
        // the same text view id as the app names.
        assertShows("公文流转,水质监测,添加", () -> names(manage.recyclerView));

        // In the manage grid, a tap on an app removes it, and a toast confirms the removal.
        host.click("公文流转");
        toast("删除成功");
        assertShows("水质监测,添加", () -> names(manage.recyclerView));

        // After going back, the app centre's added list no longer contains the removed app.
        host.top().onBackPressed();
        host.settle();
        assertShows("水质监测", () -> names(((ActivityAppCenterBinding) ((AppCenterActivity) host.top()).mDataBinding).addedAppList));
    }

    @Test
    public void addAppFromTheWorkbenchAddCell() {
        host.login("wangwu");
        host.click("工作台");
        host.click("添加");
        ActivityAddAppBinding add = (ActivityAddAppBinding) ((AddAppActivity) host.top()).mDataBinding;
        assertEquals("添加应用", host.texts().get(0));
        assertShows("办公应用,业务应用", () -> names(add.appList));
        // The account starts with nothing added, so all three add buttons read 添加.
        assertShows("添加,添加,添加", () -> addStates(add.selectedList));

        tapAdd(add.selectedList, "考勤打卡");
        toast("添加成功");
        assertShows("添加,添加,已添加", () -> addStates(add.selectedList));

        host.top().onBackPressed();
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        // The workbench shows the newly added app after it becomes visible again.
        host.waitUntil(() -> host.texts().contains("考勤打卡"));
    }

    @Test
    public void searchFindsAppsAndAddsOneOnceAndShowsTheEmptyViewWithoutHit() {
        openAppCentre("zhaoliu");
        host.click("搜索应用");
        ActivitySearchAppBinding search = (ActivitySearchAppBinding) ((SearchAppActivity) host.top()).mDataBinding;
        host.type("搜索应用", "水质");
        host.enter(search.searchInput);
        assertShows("水质监测", () -> names(search.resultList));

        tapAdd(search.resultList, "水质监测");
        toast("添加成功");
        // the list still offers the add: a second tap is refused by the server
        tapAdd(search.resultList, "水质监测");
        toast("该应用已添加");

        // A query with no match shows the empty-view text and leaves no name views in the list, so
        // the names come back as the empty string.
        host.type("搜索应用", "天气");
        host.enter(search.searchInput);
        host.waitUntil(() -> host.texts().contains("没有找到相关应用"));
        assertShows("", () -> names(search.resultList));
    }

    @Test
    public void reorderDragsAndSavesTheOrderWhichComesBack() {
        // Account 1005 gets exactly three apps, so the reorder starts from a known order.
        seedMyApps("1005", "301", "302", "303");
        ActivityManageAddedAppBinding manage = openManage("sunqi");
        // the sort icon opens the reorder screen
        host.click(((ActivityManageAddedAppBindingImpl) manage).mboundView2);
        OrderAddedAppActivity order = (OrderAddedAppActivity) host.top();
        RecyclerView list = ((ActivityOrderAddedAppBinding) order.mDataBinding).recyclerView;
        assertShows("会议室预约,公文流转,考勤打卡", () -> names(list, R.id.tv_name));

        // drag the first row down to the last place, step by step as ItemTouchHelper reports a drag
        DragAndSwipeCallback drag = order.orderAdapter.getDraggableModule().getItemTouchHelperCallback();
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(0);
        // Starting a drag highlights the held row, and after 400 ms its background has the
        // highlight colour.
        drag.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        Host.pass(400); // the held row is highlighted, and fades back when dropped
        assertEquals(0xFFE6E8EB, ((ColorDrawable) held.itemView.getBackground()).getColor());
        // Each step moves the held row one place, 0→1 and then 1→2, reporting onMove and then
        // onMoved as ItemTouchHelper does; after both steps the first app is last.
        for (int to = 1; to <= 2; to++) {
            RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
            assertTrue(drag.onMove(list, held, target));
            drag.onMoved(list, held, to - 1, target, to, 0, 0);
            host.settle();
        }
        // clearView ends the drag; 400 ms later the background is white again, and the new order
        // is shown.
        drag.clearView(list, held);
        Host.pass(400);
        assertEquals(Color.WHITE, ((ColorDrawable) held.itemView.getBackground()).getColor());
        assertShows("公文流转,考勤打卡,会议室预约", () -> names(list, R.id.tv_name));

        // Confirming saves the order, closes the reorder screen and returns to the manage grid,
        // which shows the saved order with the add cell last.
        host.click("确定");
        toast("保存成功");
        assertTrue(host.top() instanceof ManageAddedAppActivity);
        assertShows("公文流转,考勤打卡,会议室预约,添加", () -> names(manage.recyclerView));
        host.top().onBackPressed();
        host.settle();
        // The app centre's added list shows the same saved order.
        assertShows("公文流转,考勤打卡,会议室预约", () -> names(((ActivityAppCenterBinding) ((AppCenterActivity) host.top()).mDataBinding).addedAppList));
    }
}
