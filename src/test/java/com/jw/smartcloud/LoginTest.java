/*
 * Drives the login screens through the shared host: splash consent, the login form, the token
 * check on a restart, and the agreement pages. Each test reads back what the app stored in the
 * "spData" preferences and compares it with the test server's token table (Host.backend.store) and
 * the LitePal user row.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.jw.smartcloud.activity.LoginActivity;
import com.jw.smartcloud.activity.MainActivity;
import com.jw.smartcloud.activity.SchemeActivity;
import com.jw.smartcloud.activity.SplashActivity;
import com.jw.smartcloud.bean.UserBean;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, the token check at start, the agreement pages. */
public class LoginTest extends AppTest {

    /**
     * The preferences file these assertions read the saved token, login name, password and base
     * URL from.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spData", Context.MODE_PRIVATE);
    }

    /** Splash (consent), then the login form filled in. */
    void fill(String loginName, String password, boolean tick) {
        // Consent on the splash must be given before the login form takes the account and
        // password. With tick false the agreement box stays unticked, so a test can check that the
        // button stays disabled.
        host.start(SplashActivity.class);
        host.click("同意");
        host.type("请输入账号", loginName);
        host.type("请输入密码", password);
        if (tick) host.click("checkbox");
    }

    @Test
    public void goodLoginOpensMainAndStoresTheToken() {
        MainActivity main = host.login("zhangsan");
        // Only one activity is left on the stack, so splash and login have finished rather than
        // staying under main.
        assertEquals(1, host.stack.size());
        String token = prefs().getString("token", "");
        UserBean user = DataSupport.findFirst(UserBean.class);
        // The stored token must be one the server issued, mapped to this user's account id.
        assertEquals(user.getAccountId(), Host.backend.store.tokens.get(token));
        assertEquals("zhangsan", prefs().getString("loginName", ""));
        assertEquals("Abc12345", prefs().getString("password", ""));
        assertEquals("http://api.cloud-host.example:9527", prefs().getString("baseUrl", ""));
        assertEquals("张三", user.getAccountName());
        assertEquals(token, user.getToken());
        assertTrue(main == host.top());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        fill("zhangsan", "wrong", true);
        host.click("登录");
        // The reply arrives asynchronously, so the test waits for the toast carrying the server's
        // message instead of asserting at once.
        host.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() instanceof LoginActivity);
        // No token is saved after a refused login.
        assertEquals("", prefs().getString("token", ""));
    }

    @Test
    public void unknownUserShowsThePinnedString() {
        fill("nobody", "Abc12345", true);
        host.click("登录");
        // The string is read from the top activity's resources before waiting, so the comparison
        // uses the text the app itself resolves for that id.
        String pinned = host.top().getString(2131820864);
        host.waitUntil(() -> pinned.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void loginButtonNeedsBothFieldsAndTheTick() {
        // Both fields are filled but the box is unticked; each later step removes one condition,
        // and the button must turn disabled again.
        fill("zhangsan", "Abc12345", false);
        View button = host.view("登录");
        assertFalse(button.isEnabled());
        host.click("checkbox");
        assertTrue(button.isEnabled());
        host.type("请输入密码", "");
        assertFalse(button.isEnabled());
        host.type("请输入密码", "Abc12345");
        host.type("请输入账号", "");
        assertFalse(button.isEnabled());
        // Tapping the disabled button must not leave the login screen.
        host.click(button);
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void startWithAValidTokenOpensMain() {
        host.login("lisi");
        // After the restart, the token saved by the login must lead to main, with main the only
        // activity on the stack.
        host.restart();
        host.waitUntil(() -> host.top() instanceof MainActivity);
        assertEquals(1, host.stack.size());
    }

    @Test
    public void startWithARevokedTokenOpensLoginAndDropsTheToken() {
        host.login("wangwu");
        // Dropping the token on the server side makes the start-up check fail while the app still
        // holds the token.
        Host.backend.store.tokens.remove(prefs().getString("token", ""));
        host.restart();
        host.waitUntil(() -> host.top() instanceof LoginActivity);
        // The key is removed entirely rather than set to an empty value, and the saved login name
        // is filled back into the account field.
        assertFalse(prefs().contains("token"));
        assertEquals("wangwu", ((android.widget.EditText) host.view("login_account")).getText().toString());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        host.start(SplashActivity.class);
        host.click("同意");
        host.click("《用户协议》");
        assertTrue(host.top() instanceof SchemeActivity);
        assertTrue(host.texts().contains("详情"));
        WebView web = (WebView) host.view("web_view");
        assertEquals("file:///android_asset/scheme.html", shadowOf(web).getLastLoadedUrl());
        // Back from the agreement page returns to the login form, where the privacy link opens the
        // same page type with the other asset.
        host.click("left_back_view");
        assertTrue(host.top() instanceof LoginActivity);
        host.click("《隐私政策》");
        assertEquals("file:///android_asset/user_privacy.html", shadowOf((WebView) host.view("web_view")).getLastLoadedUrl());
    }
}
