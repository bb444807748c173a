/*
 * Robolectric tests of the in-app browser activity and its landscape variant. Each test reaches
 * WebViewActivity through open, which logs in and calls the home fragment's JavaScript bridge the
 * way a page would. The tests then drive the WebView's client and chrome client directly through
 * Robolectric shadows: URL overriding, titles, history and back, tel: links, window.open, file
 * chooser results, and the bridge methods that start chat, process and landscape screens. The
 * host's started list records the intents each activity starts, so tests clear it before the call
 * they check.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.WebView;

import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.WebViewLandscapeActivity;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.fragment.HomeFragment;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** V1 the in-app browser (links, tel:, file chooser, window.open, back, its JS bridge) and V2 the landscape page. */
public class WebViewTest extends AppTest {

    /**
     * A complete http address, used by the tests that do not check how a page address is
     * completed.
     */
    static final String PAGE = "http://api.cloud-host.example:9527/h5/app-meeting?app=301";

    /** Logs in and opens a page the way a home widget does (its JS bridge call openApplicationPage). */
    WebViewActivity open(String url) {
        // The home fragment is registered under tag f0; the object its WebView exposes to
        // JavaScript under the name android is cast to HomeFragment and called directly.
        HomeFragment home = (HomeFragment) host.login("zhangsan").getSupportFragmentManager().findFragmentByTag("f0");
        ((HomeFragment) shadowOf(home.binding.webView).getJavascriptInterface("android")).openApplicationPage(url, "#1E88E5");
        // Lets the started activity come up before checking that it is on top.
        host.settle();
        assertTrue(host.top() instanceof WebViewActivity);
        return (WebViewActivity) host.top();
    }

    @Test
    public void linksLoadInThePageAndBackStepsThroughThem() {
        WebViewActivity page = open("api.cloud-host.example:9527/h5/app-meeting?app=301");
        WebView web = page.mDataBinding.webView;
        assertEquals("https://api.cloud-host.example:9527/h5/app-meeting?app=301", shadowOf(web).getLastLoadedUrl());
        // The shadow keeps no history by itself, so the test pushes the loaded page to leave
        // something to go back to.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl()); // the engine keeps the loaded page
        String link = "http://api.cloud-host.example:9527/h5/app-document?app=302";
        // false means the client lets the WebView load the link itself instead of handling it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        shadowOf(web).pushEntryToHistory(link); // and loads the link it was let through
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "公文流转");
        Host.pass(100);
        host.settle();
        assertTrue(host.texts().contains("公文流转"));

        // With two history entries, the first back press goes back inside the page and keeps the
        // activity open; the second finds nothing to go back to and closes the activity.
        page.onBackPressed();
        host.settle();
        assertSame(page, host.top());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        page.onBackPressed();
        host.settle();
        assertFalse(host.top() instanceof WebViewActivity);
    }

    @Test
    public void telLinksOpenTheDialerAndWindowOpenGetsAChildView() {
        WebViewActivity page = open(PAGE);
        WebView web = page.mDataBinding.webView;
        // Clearing the earlier intents makes index 0 the one started for the tel: link.
        host.started.clear();
        // true means the client handled the URL itself, here by starting a dial intent instead of
        // loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:13800001002"));
        host.settle();
        assertEquals(Intent.ACTION_DIAL, host.started.get(0).getAction());
        assertEquals(Uri.parse("tel:13800001002"), host.started.get(0).getData());

        // window.open is simulated the way the WebView engine asks for it: a Message whose obj is
        // a WebViewTransport, which the chrome client fills with the new WebView before sending
        // the message.
        WebView.WebViewTransport transport = web.new WebViewTransport();
        Message opened = Message.obtain(new Handler(Looper.getMainLooper()), 1, transport);
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, opened));
        // The new WebView is added as the last child of the page's WebView and has JavaScript
        // enabled.
        assertSame(transport.getWebView(), web.getChildAt(web.getChildCount() - 1));
        assertTrue(transport.getWebView().getSettings().getJavaScriptEnabled());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() {
        WebViewActivity page = open(PAGE);
        WebView web = page.mDataBinding.webView;
        // The arrays let the lambdas record both the value and whether the callback ran, because a
        // null value alone cannot tell a null answer from no answer.
        Uri[][] answers = new Uri[2][];
        boolean[] answered = new boolean[2];
        host.started.clear();
        // true means the chrome client keeps the callback and starts a chooser intent to answer it
        // later.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> { answers[0] = value; answered[0] = true; }, null));
        host.settle();
        Intent chooser = host.started.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked image, delivered as the chooser's result, reaches the callback as a
        // one-element array.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers[0]);

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> { answers[1] = value; answered[1] = true; }, null);
        host.settle();
        // After a cancel the callback still runs with null, as the flag and the null value
        // together show.
        shadowOf(page).receiveResult(host.started.get(host.started.size() - 1), Activity.RESULT_CANCELED, null);
        assertTrue(answered[1]);
        assertNull(answers[1]);
    }

    @Test
    public void bridgeOpensChatProcessScreensAndTheLandscapePage() {
        WebViewActivity page = open(PAGE);
        // Type 5 with a known user id opens a chat whose conversation id is that user id; with an
        // unknown id only a toast appears. The chat starts asynchronously, so the test polls for
        // it.
        page.openAppNativeView("5", "u1002", "", "");
        host.waitUntil(() -> host.top() instanceof ChatActivity);
        assertEquals("u1002", host.top().getIntent().getStringExtra("conversationId"));
        host.top().finish();
        host.settle();
        page.openAppNativeView("5", "nobody", "", "");
        host.waitUntil(() -> "用户信息为空".equals(ShadowToast.getTextOfLatestToast()));

        // Type 2 opens the detail screen of a process instance, here the first instance in the
        // fake backend's store.
        page.openAppNativeView("2", Host.backend.store.instances.get(0).id, "", "");
        host.settle();
        assertTrue(host.top() instanceof ProcessDetailActivity);
        host.top().finish();
        host.settle();

        // Type 2002 starts a new process with flow id 1001 and key leave. When that screen
        // finishes with 9001, the page gets JSBlock evaluated with the new id, the flow id, the
        // key and the type.
        page.openAppNativeView("2002", "1001", "leave", "{}");
        host.settle();
        InitiateProcessActivity start = (InitiateProcessActivity) host.top();
        assertEquals("1001", start.getIntent().getStringExtra("flowId"));
        start.finishWithResult("9001");
        host.settle();
        assertSame(page, host.top());
        assertEquals("javascript:JSBlock('9001','1001','leave','2002','')", shadowOf(page.mDataBinding.webView).getLastEvaluatedJavascript());

        // The landscape page loads the given URL unchanged, requests landscape orientation and
        // sets the fullscreen window flag; back returns to the portrait page.
        page.openVideoFullScenePage("http://api.cloud-host.example:9527/h5/app-inspection?app=306");
        host.settle();
        assertTrue(host.top() instanceof WebViewLandscapeActivity);
        WebViewLandscapeActivity landscape = (WebViewLandscapeActivity) host.top();
        assertEquals("http://api.cloud-host.example:9527/h5/app-inspection?app=306", shadowOf(landscape.mDataBinding.webView).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        assertTrue((landscape.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        landscape.onBackPressed();
        host.settle();
        assertSame(page, host.top());
    }
}
