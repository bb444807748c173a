/*
 * Chrome client for the main web activity. A request for a new window is answered with a child
 * WebView added inside the current one. Page progress drives the activity's progress bar, and each
 * non-empty title goes to the view model. File-chooser requests store the WebView's callback and a
 * new camera image URI on the activity, then launch a gallery picker with camera capture offered
 * beside it.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.image.AppUtils;

import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.databinding.ActivityWebViewBinding;
import com.jw.smartcloud.viewmodel.WebViewVM;

public class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    // 重新创建窗口
    @Override
    public boolean onCreateWindow(WebView webview, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        String text = "-------->onCreateWindow::" + resultMsg;
        WebView newWebView = new WebView(webview.getContext());
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
        resultMsg.sendToTarget();
        // JavaScript is enabled after hand-off, and the child becomes a view nested in the calling
        // WebView, not a separate screen.
        newWebView.getSettings().setJavaScriptEnabled(true);
        webview.addView(newWebView);
        // Returning true reports that a window was supplied; false would make the WebView drop the
        // request.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Hidden at 100; below that the bar is made visible if needed and set, so 35 shows a bar
        // at 35.
        if (progress == 100) {
            ((ActivityWebViewBinding) WebViewActivity.getDataBindingCopy(activity)).progressBar.setVisibility(View.GONE);
        } else {
            if (View.VISIBLE != ((ActivityWebViewBinding) WebViewActivity.getDataBindingRef(activity)).progressBar.getVisibility()) {
                activity.mDataBinding.progressBar.setVisibility(View.VISIBLE);
            }
            activity.mDataBinding.progressBar.setProgress(progress);
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title)) {
            ((WebViewVM) WebViewActivity.getViewModel(activity)).setTitleText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> value, FileChooserParams fileChooserParams) {
        activity.filePathCallback = value;
        // Stored on the activity before launch and passed to the camera as EXTRA_OUTPUT, so the
        // capture lands at this URI.
        activity.cameraImageUri = AppUtils.createImageUri(activity, "photo%d.jpg");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);
        Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePictureIntent});
        activity.startActivityForResult(chooserIntent, 10000);
        // Returning true claims the request, so the stored callback must later be invoked, with
        // null if nothing is picked.
        return true;
    }
}
