/*
 * Plays a url in a landscape, full-screen WebView that WebViewActivity opens from
 * openVideoFullScenePage through startWithUrl. initContentView sets up the window before the
 * layout is returned, initView locks the orientation and configures the WebView, and initData
 * loads the url exactly as passed. Back presses, from the system or from the view model, step back
 * through web history before closing. File-chooser results for request code 10000 are returned to
 * the page through filePathCallback.
 */
package com.jw.smartcloud.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import app.ui.listener.LandscapeChromeClient;
import app.ui.listener.WebViewLandscapeClient;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.databinding.ActivityWebViewLandscapeBinding;
import com.jw.smartcloud.viewmodel.WebViewVM;

public class WebViewLandscapeActivity extends BaseActivity<ActivityWebViewLandscapeBinding, WebViewVM> {

    /**
     * Read from the "url" extra that startWithUrl sets; unlike WebViewActivity, no scheme is
     * added, so it is loaded as given.
     */
    public String url;

    /**
     * Camera target: it is sent to the media scanner and used as the result when the chooser
     * returns no intent.
     */
    public Uri cameraImageUri;
    public ValueCallback<Uri> uploadMessage;

    // 供 WebView 的回调类访问页面的绑定和 ViewModel
    public static ActivityWebViewLandscapeBinding getDataBinding(WebViewLandscapeActivity activity) {
        return activity.mDataBinding;
    }

    /**
     * Same binding instance as getDataBinding, not a copy.
     */
    public static ActivityWebViewLandscapeBinding getDataBindingCopy(WebViewLandscapeActivity activity) {
        return activity.mDataBinding;
    }

    public static WebViewVM getViewModel(WebViewLandscapeActivity activity) {
        return activity.mViewModel;
    }

    /**
     * Same view model instance as getViewModel.
     */
    public static WebViewVM getViewModelCopy(WebViewLandscapeActivity activity) {
        return activity.mViewModel;
    }
    /**
     * Pending file-chooser callback, answered once in onActivityResult and then cleared.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, WebViewLandscapeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 51;
    }

    @Override
    public int initContentView() {
        // requestWindowFeature only takes effect before content is set, so these window calls sit
        // here, ahead of the layout being returned.
        BindingAdapters.setStatusBarColor(this, Color.WHITE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_web_view_landscape;
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public void initParam() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initData() {
        mDataBinding.webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Landscape is forced on every start rather than following the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WebSettings webSettings = mDataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Same settings as WebViewActivity, except that scripts may not open windows automatically
        // and multiple windows are not enabled.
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
        // Registers this activity as window.android for page scripts, as in the portrait viewer.
        mDataBinding.webView.addJavascriptInterface(this, "android");


        mDataBinding.webView.setWebChromeClient(new LandscapeChromeClient(this));
        mDataBinding.webView.setWebViewClient(new WebViewLandscapeClient(this));
        mDataBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public WebViewVM initViewModel() {
        return new ViewModelProvider(this).get(WebViewVM.class);
    }

    @Override
    public void initViewObservable() {
        // View-model back events share the history-aware onBackPressed below.
        mViewModel.getOnBackPressedEvent().observe(this, (v) -> {
            onBackPressed();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10000 is handled, and nothing happens when neither upload callback is
        // pending.
        if (requestCode == 10000) {

            if (null == uploadMessage && null == filePathCallback) {
                return;
            }

            if (RESULT_OK == resultCode) {
                Uri localResult = null;
                // Every successful result sends the camera target to the media scanner, whichever
                // source was picked.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(cameraImageUri);
                sendBroadcast(mediaScanIntent);

                // 从哪来回调的
                if (null != data) { // 相册或文件的返回
                    // A URI in the result intent is preferred; an intent without one falls back to
                    // the camera URI, or null.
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

                    // No result intent is treated as a camera capture at cameraImageUri.
                    Uri[] resultUris = new Uri[]{cameraImageUri};
                    filePathCallback.onReceiveValue(resultUris);
                }
            } else {
                // 取消时，必须回传null，否者在网页上将无法重复发起相机请求。
                filePathCallback.onReceiveValue(null);
            }
            // Dropped after one answer, so each chooser request must supply its own callback.
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history while there is any, and only then finishes the activity.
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
            // Destroying the WebView here releases its page when the activity ends.
            mDataBinding.webView.getSettings().setJavaScriptEnabled(false);
            mDataBinding.webView.destroy();
        }
    }
}
