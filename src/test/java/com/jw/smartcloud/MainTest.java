/*
 * Checks the main screen after a login: the four tab pages, tab switching by tap and by event bus,
 * the double back press, the version check with its update popup and APK install intent, and the
 * chat login. The backend and the chat client outlive a single test. So before each test the reset
 * puts the version record back and logs the chat client out, and tests that change an account
 * restore it themselves.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.dialog.UpdateAppPopup;
import com.jw.smartcloud.fragment.ContactFragment;
import com.jw.smartcloud.fragment.HomeFragment;
import com.jw.smartcloud.fragment.MineFragment;
import com.jw.smartcloud.fragment.WorkbenchFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.data.LiveEventBus;
import backend.Store;

/** The four tabs, the update check, the chat login. */
public class MainTest extends AppTest {

    @Before
    public void reset() {
        // Logging the chat client out means each test's chat-login check starts with no current
        // user.
        EMClient.getInstance().logout(true);
        // versionCode 1 with isMust 0 is the baseline that shows no popup (see the same-version
        // test); tests raise it to trigger an update.
        Host.backend.store.version.versionCode = 1;
        Host.backend.store.version.isMust = 0;
    }

    static Store.Account account(String loginName) {
        // Returns the first account whose login name matches; a missing name fails the test, with
        // that name as the message.
        for (Store.Account a : Host.backend.store.accounts) if (a.loginName.equals(loginName)) return a;
        throw new AssertionError(loginName);
    }

    void tab(MainActivity main, String title) {
        // Taps the first TextView inside the bottom navigation whose text equals the title;
        // contentEquals compares against whatever CharSequence the view holds.
        host.click(Host.find(main.mDataBinding.bottomNavigation, v -> v instanceof TextView && title.contentEquals(((TextView) v).getText())).get(0));
    }

    UpdateAppPopup popup(MainActivity main) {
        List<View> found = Host.find(main.getWindow().getDecorView(), v -> v instanceof UpdateAppPopup);
        // Searches the whole window for the popup view; returns null when it was never shown or
        // has been closed.
        return found.isEmpty() ? null : (UpdateAppPopup) found.get(0);
    }

    /** The intent asking Android to install a package, if one was started. */
    Intent install() {
        // Returns the first started intent with the APK MIME type, whatever its action.
        for (Intent i : host.started) if ("application/vnd.android.package-archive".equals(i.getType())) return i;
        return null;
    }

    @Test
    public void mainShowsTheFourTabsAndSwitchesThem() {
        MainActivity main = host.login("zhangsan");
        Class<?>[] kinds = {HomeFragment.class, WorkbenchFragment.class, ContactFragment.class, MineFragment.class};
        for (int i = 0; i < 4; i++) {
            // Pages are tagged f0 to f3 in tab order; each must be the expected fragment with its
            // view already created.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(kinds[i].isInstance(page));
            assertNotNull(page.getView());
        }
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("首页", "工作台", "通讯录", "我的", "热点资讯", "我的待办", "组织架构 ›", "关于系统")));
        assertEquals(0, main.mDataBinding.viewPager.getCurrentItem());

        tab(main, "工作台");
        assertEquals(1, main.mDataBinding.viewPager.getCurrentItem());
        assertEquals(1, main.mDataBinding.bottomNavigation.getCurrentSelectedPosition());
        tab(main, "通讯录");
        assertEquals(2, main.mDataBinding.viewPager.getCurrentItem());

        // A value posted on this event-bus key moves both the pager and the navigation selection
        // to that tab; settle lets the posted value be delivered first.
        LiveEventBus.instance.<Integer>with("main_fragment_change").postValue(3);
        host.settle();
        assertEquals(3, main.mDataBinding.viewPager.getCurrentItem());
        assertEquals(3, main.mDataBinding.bottomNavigation.getCurrentSelectedPosition());

        // The first back press only shows the press-again toast and keeps main on top; the second
        // finishes it, leaving no activity.
        main.onBackPressed();
        host.settle();
        assertEquals(main.getString(R.string.press_finish_again), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == main);
        main.onBackPressed();
        host.settle();
        assertNull(host.top());
    }

    @Test
    public void newerVersionShowsTheUpdatePopupAndUpdateInstallsIt() {
        // The version is raised above the baseline of 1 set in the reset, so the check after login
        // finds a newer one.
        Host.backend.store.version.versionCode = 2;
        MainActivity main = host.login("zhangsan");
        host.waitUntil(() -> popup(main) != null);
        UpdateAppPopup popup = popup(main);
        assertTrue(host.texts().containsAll(List.of("v.1.0.0", Host.backend.store.version.remark, "立即更新")));
        // With isMust still 0, the close button stays visible.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.back_iv).getVisibility());

        host.click("立即更新");
        // Waits for the install intent; by then exactly one non-empty APK file must be in the
        // cache dir and the download-done toast must have been shown.
        host.waitUntil(() -> install() != null);
        Intent install = install();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is handed over as a URI under the app's file provider authority.
        assertEquals("com.jw.smartcloud.fileProvider", install.getData().getAuthority());
        File[] apks = main.getCacheDir().listFiles((dir, name) -> name.startsWith("app"));
        assertEquals(1, apks.length);
        assertTrue(apks[0].length() > 0);
        assertTrue(ShadowToast.showedToast("下载完成"));

        host.click("关闭");
        assertNull(popup(main));
    }

    @Test
    public void sameVersionShowsNoPopup() {
        MainActivity main = host.login("zhangsan");
        // The check writes hasNewVersion when it finishes; waiting for that key keeps the no-popup
        // assertion from passing just because the check had not run yet.
        host.waitUntil(() -> LoginTest.prefs().contains("hasNewVersion"));
        assertEquals("false", LoginTest.prefs().getString("hasNewVersion", ""));
        assertNull(popup(main));
        assertFalse(host.texts().contains("立即更新"));
    }

    @Test
    public void forcedUpdateHidesTheCloseButton() {
        Host.backend.store.version.versionCode = 2;
        Host.backend.store.version.isMust = 1;
        MainActivity main = host.login("zhangsan");
        host.waitUntil(() -> popup(main) != null);
        // A forced update hides the close button with INVISIBLE, which keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, popup(main).findViewById(R.id.back_iv).getVisibility());
    }

    @Test
    public void chatLoginWithTheUsersUuid() {
        MainActivity main = host.login("lisi");
        // The chat login uses the account's uuid from the server as the chat user.
        assertEquals(account("lisi").uuid, EMClient.getInstance().getCurrentUser());
        assertNotNull(main.messageListener);
        assertFalse(ShadowToast.showedToast("登录聊天服务器失败"));
    }

    @Test
    public void chatLoginWithoutAUuidShowsTheToast() {
        Store.Account wangwu = account("wangwu");
        String uuid = wangwu.uuid;
        // With no uuid the chat login must fail. The finally restores the uuid because the backend
        // is shared with the other tests in this class and the reset does not restore it.
        wangwu.uuid = null;
        try {
            MainActivity main = host.login("wangwu");
            assertTrue(ShadowToast.showedToast("登录聊天服务器失败"));
            assertFalse(EMClient.getInstance().isLoggedInBefore());
            assertNull(main.messageListener);
        } finally {
            wangwu.uuid = uuid;
        }
    }
}
