/*
 * Shows a web page in a full-screen WebView and links it to native screens. The caller passes a
 * url and an optional color in the extras. initParam reads them, initView configures the WebView
 * and header styling, and initData loads the page. Page scripts call openAppNativeView through the
 * "android" bridge, which records type, businessId and category and opens a native screen; a later
 * process-start event on LiveEventBus makes sendResultToWeb pass the result and those recorded
 * values to the page's JSBlock function. File-chooser results for request code 10000 arrive in
 * onActivityResult, which returns the chosen URIs through filePathCallback.
 */
package com.jw.smartcloud.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import app.ui.listener.WebViewFileCallback;
import app.ui.listener.WebViewChromeClient;
import app.ui.listener.WebViewClientImpl;
import app.ui.listener.UserInfoCallback;
import app.data.LiveEventBus;

import com.hyphenate.chat.EMClient;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityWebViewBinding;
import com.jw.smartcloud.viewmodel.WebViewVM;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, WebViewVM> {

    /**
     * Camera capture target: onActivityResult sends it to the media scanner and falls back to it
     * when the result carries no URI.
     */
    public Uri cameraImageUri;
    public String url;
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending file-chooser callback, answered once in onActivityResult and then cleared.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * type, businessId and category hold the last values passed to openAppNativeView, and
     * sendResultToWeb echoes them back to the page.
     */
    public String type;
    public String businessId;
    public String category;
    /**
     * Status bar and header color from the "color" extra, in a form Color.parseColor accepts; when
     * empty the status bar is white and the header keeps its default look.
     */
    public String colorHex;

    // 供 WebView 的回调类访问页面的绑定和 ViewModel
    public static ActivityWebViewBinding getDataBinding(WebViewActivity activity) {
        return activity.mDataBinding;
    }

    /**
     * Returns the same binding instance as getDataBinding; no copy is made.
     */
    public static ActivityWebViewBinding getDataBindingCopy(WebViewActivity activity) {
        return activity.mDataBinding;
    }

    public static ActivityWebViewBinding getDataBindingRef(WebViewActivity activity) {
        return activity.mDataBinding;
    }

    public static WebViewVM getViewModel(WebViewActivity activity) {
        return activity.mViewModel;
    }

    /**
     * Returns the same view model instance as getViewModel.
     */
    public static WebViewVM getViewModelCopy(WebViewActivity activity) {
        return activity.mViewModel;
    }

    /**
     * Every extra in the bundle is copied onto the intent; initParam reads the "url" and "color"
     * keys.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 51;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public void initParam() {
        if (getIntent().getExtras() != null) {
            url = getIntent().getStringExtra("url");
            colorHex = getIntent().getStringExtra("color");
            if (!TextUtils.isEmpty(colorHex)) {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, such
                // as a hex value without the leading '#'.
                BindingAdapters.setStatusBarColor(this, Color.parseColor(colorHex));
            } else {
                BindingAdapters.setStatusBarColor(this, Color.WHITE);

            }
        }
    }

    @Override
    public void initData() {
        if (!url.contains("http://") && !url.contains("https://")) {
            mDataBinding.webView.loadUrl("https://" + url);
        } else {
            mDataBinding.webView.loadUrl(url);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initView(Bundle savedInstanceState) {
        // Relies on initParam having already set colorHex; with a custom color the root takes that
        // color, the back icon is loaded through the image request manager and the title turns
        // white.
        if(!TextUtils.isEmpty(colorHex)) {
            mDataBinding.rootLayout.setBackgroundColor(Color.parseColor(colorHex));
            BindingAdapters.getRequestManager(this)
                    .load(R.drawable.icon_nav_back_black)
                    .into(mDataBinding.backButton);
            mDataBinding.titleView.setTextColor(Color.WHITE);

        }
        WebSettings webSettings = mDataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Every load skips the HTTP cache and fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(15);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Exposes this activity to page scripts as window.android; only its @JavascriptInterface
        // methods, openAppNativeView and openVideoFullScenePage, can be called.
        mDataBinding.webView.addJavascriptInterface(this, "android");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with the line above, this lets scripts open new windows, which are then handed
        // to the chrome client.
        webSettings.setSupportMultipleWindows(true);

        mDataBinding.webView.setWebChromeClient(new WebViewChromeClient(this));
        mDataBinding.webView.setWebViewClient(new WebViewClientImpl(this));
        // Pages served over HTTPS may not load any HTTP subresources.
        mDataBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public WebViewVM initViewModel() {
        return new ViewModelProvider(this).get(WebViewVM.class);
    }

    @Override
    public void initViewObservable() {
        // A back request from the view model goes through onBackPressed, so it steps back in web
        // history before leaving the screen.
        mViewModel.getOnBackPressedEvent().observe(this, (v) -> {
            onBackPressed();
        });
        // Payloads posted under this key must be Strings, since they are cast before being
        // forwarded to the page.
        LiveEventBus.Holder.INSTANCE.with("start_process_success_return_to_h5").observe(this, data -> {
            sendResultToWeb((String)data);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 10000 are handled, and they are ignored when neither
        // upload callback is pending.
        if (requestCode == 10000) {

            if (null == uploadMessage && null == filePathCallback) {
                return;
            }

            if (RESULT_OK == resultCode) {
                Uri localResult = null;
                // The camera target goes to the media scanner on every successful result, even
                // when the user picked an existing file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(cameraImageUri);
                sendBroadcast(mediaScanIntent);

                // 从哪来回调的
                if (null != data) { // 相册或文件的返回
                    // A URI in the result intent wins; an intent without one falls back to the
                    // camera URI, or null when none was set.
                    localResult = data.getData();
                    if (null != localResult) {
                        Uri[] resultUris = new Uri[]{localResult};
                        for (int index = 0; index < resultUris.length; index++) {
                            Uri resultUri = resultUris[index];
                            String resultPath = resultUri.toString();
                        }

                        filePathCallback.onReceiveValue(resultUris);

                    } else {
                        filePathCallback.onReceiveValue(cameraImageUri != null ? new Uri[]{cameraImageUri} : null);
                    }
                } else {
                    // 从相机返回
                    cameraImageUri.toString();

                    // With no result intent, the photo is taken to be at cameraImageUri, which is
                    // sent as the single result.
                    Uri[] resultUris = new Uri[]{cameraImageUri};
                    filePathCallback.onReceiveValue(resultUris);
                }
            } else {
                // 取消时，必须回传null，否者在网页上将无法重复发起相机请求。
                filePathCallback.onReceiveValue(null);
            }
            // The callback is answered once per chooser request and dropped here, so a new request
            // must supply a fresh one.
            filePathCallback = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Walks back through page history first and closes the activity only when there is none.
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataBinding.webView != null) {
            mDataBinding.webView.getSettings().setJavaScriptEnabled(false);
            mDataBinding.webView.destroy();
        }
    }

    @JavascriptInterface
    public void openAppNativeView(String type, String businessId, String category, String extJson) {
        // The values are saved before the switch, for every type, so sendResultToWeb can echo them
        // even for types the switch does not handle.
        this.category = category;
        this.type = type;
        this.businessId = businessId;
        Bundle bundle = new Bundle();
        switch (type) {
            case "5":
                // Type "5" fetches chat user info with businessId as the user id, and
                // UserInfoCallback handles the reply.
                EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{businessId}, new UserInfoCallback(this, businessId));
                break;
            case "2002":
                // Type "2002" starts a new process from the flow id and passes the type along as
                // "from".
                bundle.putString("flowId", businessId);
                bundle.putString("from", type);
                startActivity(InitiateProcessActivity.class, bundle);
                break;
            case "2":
                bundle.putString("instanceId", businessId);
                // Type "2" opens the detail screen for the instance id; any other type value opens
                // nothing.
                ProcessDetailActivity.start(this, businessId);
                break;
        }
    }

    @JavascriptInterface
    public void openVideoFullScenePage(String url) {
        // Opens the given url in the landscape full-screen viewer.
        WebViewLandscapeActivity.startWithUrl(this, url);
    }

    public void sendResultToWeb(String result) {
        if(result != null) {
            // For result "ok", businessId "12", category null and type "2002", this runs
            // JSBlock('ok','12','null','2002',''); a null result sends nothing, and the page's
            // return value goes to WebViewFileCallback.
            mDataBinding.webView.evaluateJavascript("javascript:JSBlock('" + escapeForJs(result) + "','" + escapeForJs(businessId) + "','" + escapeForJs(category) + "','" + escapeForJs(type) + "','')", new WebViewFileCallback(this));
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeForJs(String value) {
        // A null value becomes the text null, which the caller wraps in quotes, so the page
        // receives the string 'null' rather than a JavaScript null.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled before quotes are escaped so the added backslashes are not
        // escaped again; for example it's becomes it\'s and a line break becomes \n.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }


}
