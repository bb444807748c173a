/*
 * When the dialog it is set on is cancelled, cancels every OkHttpUtils request registered under
 * the news-detail activity as its tag.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.zhy.http.okhttp.OkHttpUtils;

import com.jw.smartcloud.activity.NewsDetailActivity;

public class NewsDetailCancelListener implements DialogInterface.OnCancelListener {
    public final NewsDetailActivity activity;

    public NewsDetailCancelListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        OkHttpUtils.getInstance().cancelTag(activity);
    }
}
