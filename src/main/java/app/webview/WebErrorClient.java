/*
 * A WebViewClient that returns true from shouldOverrideUrlLoading, so the WebView does not load
 * such URLs itself, and that cancels pages with certificate errors; the adapter passed in is not
 * kept.
 */
package app.webview;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jw.smartcloud.adapter.HomeWebViewAdapter;

public class WebErrorClient extends WebViewClient {

    public WebErrorClient(HomeWebViewAdapter adapter) {
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The WebResourceError getters exist only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String errorLog = "onReceivedError() = ";
            errorLog += error.getDescription();
            error.getErrorCode();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL is handled, so it does not navigate to it.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Do not load pages whose certificate failed validation
        handler.cancel();
    }
}
