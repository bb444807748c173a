/*
 * Drives a landscape WebView screen. It copies each loaded page's title into the screen's view
 * model and stops any page with a certificate error. Every link click is handled here, and only
 * tel: links go anywhere, to the dialer.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jw.smartcloud.activity.WebViewLandscapeActivity;
import com.jw.smartcloud.viewmodel.WebViewVM;

public class WebViewLandscapeClient extends WebViewClient {
    public final WebViewLandscapeActivity activity;

    public WebViewLandscapeClient(WebViewLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String title = webView.getTitle();
        // A page with an empty or null title leaves the earlier title text as it was, because the
        // view model is only updated when a title exists.
        if (!TextUtils.isEmpty(title)) {
            WebViewVM webViewVM = (WebViewVM) WebViewLandscapeActivity.getViewModelCopy(activity);
            webViewVM.setTitleText(title);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling the handler stops the load for every kind of certificate error, so no such
        // page is ever shown.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
        }
        // Returning true for every URL means the WebView never follows a link itself. A tel: link
        // opens the dialer with the number filled in, and any other link leads nowhere.
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String description = "onReceivedError() = " + error.getDescription();
            int errorCode = error.getErrorCode();
        }

    }
}
