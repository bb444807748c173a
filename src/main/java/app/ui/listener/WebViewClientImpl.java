/*
 * WebView client for the web activity. After each page finishes, a non-empty document title is
 * copied into the view model. tel: links open the dialer and are kept out of the WebView. Load
 * errors go to the base class, and any SSL error cancels the load.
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

import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.viewmodel.WebViewVM;

public class WebViewClientImpl extends WebViewClient {
    
    public final WebViewActivity activity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
            ((WebViewVM) WebViewActivity.getViewModelCopy(activity)).setTitleText(title);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix check is case-sensitive, so only URLs beginning with lowercase "tel:" go to
        // the dialer.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
        }
        // Other links load in this WebView, so back steps through them.
        return url.startsWith("tel:");
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String text = "onReceivedError() = " + error.getDescription();
            error.getErrorCode();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts any request that has a certificate error, so such pages do not load.
        handler.cancel();
    }
}
