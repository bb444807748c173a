/*
 * The value that arrives is cast to String, then the web activity's WebView steps back one entry
 * in its history; a non-String value throws ClassCastException before that step.
 */
package app.ui.listener;

import android.webkit.ValueCallback;

import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.databinding.ActivityWebViewBinding;

public class WebViewFileCallback implements ValueCallback {
    public final WebViewActivity activity;

    public WebViewFileCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(Object value) {
        String url = (String) value;
        ((ActivityWebViewBinding) WebViewActivity.getDataBinding(activity)).webView.goBack();
    }
}
