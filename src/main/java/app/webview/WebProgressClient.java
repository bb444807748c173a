/*
 * A WebChromeClient that only forwards progress updates to the default implementation; the adapter
 * argument is not stored.
 */
package app.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jw.smartcloud.adapter.HomeWebViewAdapter;

public class WebProgressClient extends WebChromeClient {

    public WebProgressClient(HomeWebViewAdapter adapter) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
