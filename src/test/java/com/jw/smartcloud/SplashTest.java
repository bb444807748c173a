/*
 * Robolectric tests of the splash screen's first-run consent, driven through the shared host from
 * AppTest. Starting SplashActivity shows a dialog with the two choice buttons. Agreeing leads to
 * LoginActivity and writes the choice to the spData preferences. Declining empties the activity
 * stack, and a second start after agreeing skips the dialog.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.jw.smartcloud.activity.LoginActivity;
import com.jw.smartcloud.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The first start asks for the privacy consent; the choice decides what comes next. */
public class SplashTest extends AppTest {

    @Test
    public void firstStartShowsThePrivacyDialog() {
        host.start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(host.texts().contains("同意"));
        assertTrue(host.texts().contains("不同意"));
        assertTrue(host.top() instanceof SplashActivity);
    }

    @Test
    public void agreeingOpensLoginAndIsRemembered() {
        host.start(SplashActivity.class);
        host.click("同意");
        assertTrue(host.top() instanceof LoginActivity);
        // Exactly one activity remains, so the splash screen has finished itself after starting
        // login.
        assertEquals(1, host.stack.size());
        // The default of true makes this fail if the key was never written; only a stored false
        // passes.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("spData", Context.MODE_PRIVATE)
                .getBoolean("privacyPolicy", true));
    }

    @Test
    public void decliningClosesTheApp() {
        host.start(SplashActivity.class);
        host.click("不同意");
        assertNull(host.top());
        assertTrue(host.stack.isEmpty());
    }

    @Test
    public void secondStartAfterAgreeingWithoutTokenGoesStraightToLogin() {
        host.start(SplashActivity.class);
        host.click("同意");
        // Closing login and settling leaves the second start to begin the way a fresh launch does.
        host.top().finish();
        host.settle();

        host.start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog from the first start can still be the latest one, so the check fails only if
        // a dialog is showing with the decline button on screen.
        assertFalse(dialog != null && dialog.isShowing() && host.texts().contains("不同意"));
        assertTrue(host.top() instanceof LoginActivity);
    }
}
