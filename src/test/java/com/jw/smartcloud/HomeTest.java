/*
 * Robolectric tests of the home tab: each logs in as a seeded account through the host, takes the
 * HomeFragment from the main pager by its fragment tag, and checks what the dashboard loaded from
 * the backend store or which screen a tap or JavaScript bridge call opens. lastUrl and pageWebView
 * read the URL a WebViewActivity's WebView was given, and widgetRow builds a list row by hand.
 * Tests that edit the shared store or an org's domain undo the change in finally, so the next test
 * starts from the seed.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.adapter.HomeWebViewAdapter;
import com.jw.smartcloud.adapter.HomeWebViewHolder;
import com.jw.smartcloud.fragment.HomeFragment;
import com.jw.smartcloud.fragment.MineFragment;
import com.jw.smartcloud.hyphenate.activity.ConversationListActivity;

import org.junit.Test;

import java.net.URLEncoder;

import app.image.AppUtils;
import backend.Store;

/** H1 the home dashboard, H2/H3 its notice and news taps, H8 conversations, H9 the Mine tab, H10 the JS bridge. */
public class HomeTest extends AppTest {

    /**
     * The first widget row of the home list, made and bound by the list's adapter as the list does. Robolectric's
     * WebView gets no frame, so the list measures its WebView rows at zero height and may lay none out.
     */
    WebView widgetRow(HomeFragment home) {
        // Binding row 0 before the widgets arrive would fail, so the looper runs until the adapter
        // holds data.
        host.waitUntil(() -> home.webViewAdapter.getItemCount() > 0);
        // createViewHolder and bindViewHolder are the adapter's public entry points, so the row is
        // made exactly as the list makes it, with no layout needed.
        HomeWebViewHolder row = home.webViewAdapter.createViewHolder(home.binding.secondList, home.webViewAdapter.getItemViewType(0));
        home.webViewAdapter.bindViewHolder(row, 0);
        return (WebView) row.itemView;
    }

    HomeFragment home(MainActivity main) {
        // Fragments in the main pager are tagged "f" plus their position, as ViewPager2's
        // FragmentStateAdapter does by default; the Mine test looks up "f3" the same way.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    static String lastUrl(WebView webView) {
        // The shadow keeps the URL of the last loadUrl, which is how every test sees where a
        // WebView went.
        return shadowOf(webView).getLastLoadedUrl();
    }

    WebView pageWebView() {
        // Fails plainly, not with a ClassCastException, when a tap opened some other screen.
        assertTrue(host.top() instanceof WebViewActivity);
        return ((WebViewActivity) host.top()).mDataBinding.webView;
    }

    @Test
    public void dashboardShowsNoticesNewsWidgetsAndRefreshesOnPull() throws Exception {
        HomeFragment home = home(host.login("zhangsan"));
        // Main can appear before the first refresh ends, so the test waits for the spinner to stop
        // before reading the lists.
        host.waitUntil(() -> !home.binding.refreshLayout.isRefreshing());
        assertTrue(host.texts().contains("张三"));
        assertEquals(3, home.newsAdapter.getData().size());
        assertTrue(host.texts().contains("我区全面启动汛期巡河工作"));
        assertEquals("2024-06-18 09:00:00", home.newsAdapter.getData().get(0).getPushTime());
        assertEquals(3, home.binding.bannerView.getRealCount());
        // The app puts the token into a query string, so the expected URL uses the same encoded
        // form.
        String token = URLEncoder.encode(AppUtils.getToken(), "utf-8");
        // Only the part up to rdm= is compared, leaving its value out of the check.
        assertTrue(lastUrl(home.binding.webView).startsWith("http://api.cloud-host.example:9527/h5/widget-water?token=" + token + "&rdm="));
        WebView second = widgetRow(home);
        // The second widget gets its HTML through loadData rather than loadUrl, so it is read from
        // getLastLoadData.
        assertTrue(shadowOf(second).getLastLoadData().data.contains("今日值班"));

        // A pushTime of 06-21, later than the seed's newest 06-18, makes this item the first row
        // after the refresh.
        Store.News news = new Store.News();
        news.newsId = "7"; news.newsTitle = "汛期物资储备检查完成"; news.insId = "100"; news.pushStatus = "1";
        news.pushTime = "2024-06-21 09:00:00"; news.newsContext = "<p>已完成</p>";
        Host.backend.store.news.add(news);
        try {
            // Drags 600 pixels down from the list's middle, the pull-to-refresh gesture.
            host.pull(home.binding.refreshLayout, 600);
            host.waitUntil(() -> !home.binding.refreshLayout.isRefreshing());
            assertEquals("汛期物资储备检查完成", home.newsAdapter.getData().get(0).getNewsTitle());
            assertTrue(host.texts().contains("汛期物资储备检查完成"));
        } finally {
            // Removed even when an assertion fails, leaving the store as seeded.
            Host.backend.store.news.remove(news);
        }
    }

    @Test
    public void bannerNoticeOpensItsWebPage() throws Exception {
        HomeFragment home = home(host.login("zhangsan"));
        View page = home.binding.bannerView.getViewPager2();
        // Which notice the first banner page shows is not fixed here, so its id is looked up by
        // the shown title.
        TextView title = (TextView) Host.find(page, v -> v instanceof TextView && v.getId() == butterknife.R.id.title).get(0);
        String anId = null;
        for (Store.Notice n : Host.backend.store.notices) if (n.anTitle.contentEquals(title.getText())) anId = n.anId;
        String token = URLEncoder.encode(AppUtils.getToken(), "utf-8");
        host.click(title);
        // Notices open through the portal's redirect page, carrying the encoded token and the
        // notice id.
        assertTrue(lastUrl(pageWebView()).startsWith("http://www.cloud-portal.example:8087/pages/redirect/index?token=" + token
                + "&url=/pages/site-demo/noticeContent&id=" + anId + "&rdm="));
    }

    @Test
    public void newsRowOpensTheTenantsNewsPage() throws Exception {
        host.login("zhangsan");
        host.click("清源河城东段生态修复完工");
        // With the org's seeded domain, news opens on that domain directly and carries no token.
        assertTrue(lastUrl(pageWebView()).startsWith("http://news.demo-portal.example:8087/pages/site-demo/newsContent?id=2&rdm="));
    }

    @Test
    public void newsRowOfThePortalTenantOpensThePortalRedirect() throws Exception {
        Store.Org unit = Host.backend.store.orgs.get(0);
        String domain = unit.domain;
        // Giving the org the portal's API address makes the app open news through the portal
        // redirect with a token instead.
        unit.domain = "http://api.cloud-portal.example:9527";
        try {
            host.login("zhangsan");
            String token = URLEncoder.encode(AppUtils.getToken(), "utf-8");
            host.click("清源河城东段生态修复完工");
            assertTrue(lastUrl(pageWebView()).startsWith("http://www.cloud-portal.example:8087/pages/redirect/index?token=" + token
                    + "&url=/pages/site-demo/newsContent&id=2&rdm="));
        } finally {
            unit.domain = domain;
        }
    }

    @Test
    public void messageIconOpensConversationsAndAvatarOpensMine() {
        MainActivity main = host.login("zhangsan");
        HomeFragment home = home(main);
        host.click(home.binding.thirdImage);
        assertTrue(host.top() instanceof ConversationListActivity);
        // finish only marks the activity; settle destroys it and resumes Main before the next tap.
        host.top().finish();
        host.settle();

        host.click(home.binding.firstImage);
        // The avatar moves the pager to position 3, whose fragment is the Mine tab.
        assertEquals(3, main.mDataBinding.viewPager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f3") instanceof MineFragment);
    }

    @Test
    public void bridgeOfTheWidgetsOpensNativeScreens() {
        HomeFragment home = home(host.login("zhangsan"));
        String instanceId = Host.backend.store.instances.get(0).id;
        // The home WebView's JavaScript interface named android is the HomeFragment itself, so the
        // bridge method is called directly, as the page's script would call it.
        HomeFragment top = (HomeFragment) shadowOf(home.binding.webView).getJavascriptInterface("android");
        // Called with "2" and an instance id taken from the store, the bridge opens that process's
        // details.
        top.openAppNativeView("2", instanceId, "", "");
        host.settle();
        assertTrue(host.top() instanceof ProcessDetailActivity);
        host.top().finish();
        host.settle();

        top.openAppNativeView("2002", "1001", "", "");
        host.settle();
        assertTrue(host.top() instanceof InitiateProcessActivity);
        // The first bridge argument reaches InitiateProcessActivity as its from extra.
        assertEquals("2002", host.top().getIntent().getStringExtra("from"));
        host.top().finish();
        host.settle();

        WebView second = widgetRow(home);
        // Widget rows register the adapter itself as their android interface.
        HomeWebViewAdapter rows = (HomeWebViewAdapter) shadowOf(second).getJavascriptInterface("android");
        rows.openApplicationPage("http://api.cloud-host.example:9527/h5/app-meeting?app=301", "#1E88E5");
        host.settle();
        assertEquals("http://api.cloud-host.example:9527/h5/app-meeting?app=301", lastUrl(pageWebView()));
        // The colour argument reaches the page activity unchanged as its color extra.
        assertEquals("#1E88E5", host.top().getIntent().getStringExtra("color"));
    }
}
