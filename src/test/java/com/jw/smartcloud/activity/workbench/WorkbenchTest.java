package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jw.smartcloud.Host;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.appcenter.AddAppActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The workbench tab and opening an app from it. */
public class WorkbenchTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    @Test
    public void showsMyAppsTheTodosWithTheirBadgeAndTheWorkflows() {
        // The bottom bar is searched for TextViews whose text is exactly "1", and only one must
        // match.
        MainActivity main = host.login("lisi");
        // right after login the workbench tab of the bottom bar carries the count of Main's own request
        assertEquals(1, Host.find(main.mDataBinding.bottomNavigation, v -> v instanceof android.widget.TextView
                && "1".contentEquals(((android.widget.TextView) v).getText())).size());
        host.click("工作台");
        steps.shows("工作流主题：张三的请假");
        List<String> texts = host.texts();
        int apps = texts.indexOf("常用应用");
        // The apps start two texts after the heading. For example, if "常用应用" is at index 10,
        // subList(12, 15) yields the entries at 12, 13 and 14, and "添加" must come last.
        assertEquals(Arrays.asList("公文流转", "水质监测", "添加"), texts.subList(apps + 2, apps + 5));
        // The badge count "1" must come directly after "我的待办" in the text list.
        assertEquals(Arrays.asList("我的待办", "1"), texts.subList(texts.indexOf("我的待办"), texts.indexOf("我的待办") + 2));
        // containsAll ignores order, so these workflow entries may appear anywhere on the page.
        assertTrue(texts.containsAll(Arrays.asList("行政办公", "请假", "用车申请", "河湖巡查", "巡河", "问题上报")));
        // the workbench tab of the bottom bar carries the count too
        assertFalse(main.workbenchTab.isHidden());
        assertTrue(Host.find(main.mDataBinding.bottomNavigation, v -> v instanceof android.widget.TextView
                && "1".contentEquals(((android.widget.TextView) v).getText())).size() == 1);
    }

    @Test
    public void noTodosHideTheBadge() {
        MainActivity main = host.login("sunqi");
        host.click("工作台");
        steps.shows("暂无待办");
        assertFalse(host.texts().contains("1"));
        assertTrue(main.workbenchTab.isHidden());
    }

    @Test
    public void anAppOpensItsPageWithTheToken() {
        host.login("lisi");
        host.click("工作台");
        steps.shows("公文流转");
        host.click("公文流转");
        assertTrue(host.top() instanceof WebViewActivity);
        String token = app.image.AppUtils.getToken();
        // The token is checked to be non-empty before the URL check, so that the prefix below
        // proves a real token was passed.
        assertFalse(token.isEmpty());
        String url = ((WebViewActivity) host.top()).url;
        // Only the prefix is compared, because the value after "&rdm=" is not fixed. The URL is
        // also passed as the failure message.
        assertTrue(url, url.startsWith("http://api.cloud-host.example:9527/h5/app-document?app=302&token=" + token + "&rdm="));
    }

    @Test
    public void theAddCellOpensAddingApps() {
        host.login("lisi");
        host.click("工作台");
        steps.shows("添加");
        host.click("添加");
        assertTrue(host.top() instanceof AddAppActivity);
    }

    @Test
    public void anAppAddedInTheAppCentreJoinsMyApps() {
        host.login("zhaoliu");
        host.click("工作台");
        steps.shows("暂无待办");
        host.click("全部应用 ›");
        steps.shows("会议室预约");
        host.click("添加");
        // Any toast counts here; its text is not checked.
        steps.until(() -> ShadowToast.getTextOfLatestToast() != null);
        host.top().finish();
        // The test finishes the top activity and settles so that it is back on the workbench
        // before looking for the new app.
        host.settle();
        // the workbench reloads my apps on the app-data event
        steps.shows("会议室预约");
        List<String> texts = host.texts();
        // The added app must be the only cell before "添加", and "我的待办" must follow directly after
        // it.
        assertEquals(Arrays.asList("会议室预约", "添加", "我的待办"), texts.subList(texts.indexOf("常用应用") + 2, texts.indexOf("常用应用") + 5));
    }
}
