/*
 * Shows each home module in a WebView built in code, one per holder. convert configures the view
 * and registers this adapter as the page's "android" JavaScript object. It then loads either the
 * module URL with an encoded token appended or the module's inline HTML, depending on the context
 * type. Page script can call openAppNativeView and openApplicationPage to start native process
 * screens or open another page in WebViewActivity.
 */
package com.jw.smartcloud.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webview.WebErrorClient;
import app.webview.WebProgressClient;
import app.image.AppUtils;
import b.c.a.a.a;
import b.j.d.a.a.a.c.h_2;
import com.orhanobut.logger.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.bean.HomeWebViewBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HomeWebViewAdapter extends BaseQuickAdapter<HomeWebViewBean, HomeWebViewHolder> {

    public HomeWebViewAdapter() {
        // The layout id 0 is never inflated, because onCreateViewHolder is overridden to build the
        // WebView directly.
        super(0);
    }

    public HomeWebViewHolder createWebViewHolder(ViewGroup parent) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                h_2.B(getContext(), 806.0f));
        WebView webView = new WebView(parent.getContext());
        // convert looks the WebView up by this id with getView, so the two ids must stay equal.
        webView.setId(2131297232);
        webView.setLayoutParams(layoutParams);
        return new HomeWebViewHolder(webView);
    }

    @Override
    public void convert(HomeWebViewHolder helper, HomeWebViewBean item) {
        WebView webView = helper.getView(2131297232);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE together with the random rdm parameter added below makes each bind fetch
        // the page again instead of reusing an earlier copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(15);
        //设置WebView可访问内容提供器的资源
        settings.setAllowContentAccess(true);
        //设置WebView可访问文件系统
        settings.setAllowFileAccess(true);
        //设置加载file://URL的数据访问
        settings.setAllowFileAccessFromFileURLs(false);
        //设置WebView可访问其他域的资源数据
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Exposes the @JavascriptInterface methods of this adapter to the page as window.android.
        // Only public methods carrying that annotation are reachable from script.
        webView.addJavascriptInterface(this, "android");

        // Both clients receive the adapter itself.
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.setWebViewClient(new WebErrorClient(this));

        //按兼容模式加载混合内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        String token = AppUtils.getToken();
        try {
            // The token is URL-encoded so characters such as & or = cannot break the query string.
            // If encoding throws, the unencoded token is used as is.
            token = URLEncoder.encode(token, "utf8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Any context type other than "1" or "2" loads nothing, and the WebView keeps its current
        // content.
        switch (item.getContextType()) {
            case "1":// 链接，附带 token
                String url = item.getModelUrl();
                // Uses & when the URL already has a query and ? otherwise. For example, page?id=3
                // with token T becomes page?id=3&token=T&rdm=0.37…, while page becomes
                // page?token=T&rdm=0.37….
                webView.loadUrl(a.l(url)
                        .append(url.contains("?") ? "&" : "?")
                        .append("token=")
                        .append(token)
                        .append("&rdm=")
                        .append(Math.random())
                        .toString());
                break;
            case "2":// HTML 内容
                // The HTML string is loaded directly, with no base URL, as text/html in UTF-8.
                webView.loadData(item.getModelContext(), "text/html", "utf-8");
                break;
        }
    }

    /**
     * Every view type gets the same WebView holder built in code.
     */
    @Override
    public HomeWebViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWebViewHolder(parent);
    }

    @JavascriptInterface
    public void openAppNativeView(String contextType, String modelCode, String formUrl, String instanceId) {
        Bundle bundle = new Bundle();
        switch (contextType) {
            case "2":
                bundle.putString("instanceId", modelCode);
                ProcessDetailActivity.start(getContext(), modelCode);
                break;
            case "2002":// 发起流程
                bundle.putString("flowId", modelCode);
                bundle.putString("from", contextType);
                InitiateProcessActivity.start(getContext(), bundle);
                break;
        }
    }

    @JavascriptInterface
    public void openApplicationPage(String url, String color) {
        Bundle bundle = new Bundle();
        Logger.e(url);
        bundle.putString("url", url);
        bundle.putString("color", color);
        WebViewActivity.start(getContext(), bundle);
    }
}
