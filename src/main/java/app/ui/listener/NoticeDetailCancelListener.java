/*
 * When the dialog it is set on is cancelled, cancels every OkHttpUtils request registered under
 * the notice-detail activity as its tag.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.zhy.http.okhttp.OkHttpUtils;

import com.jw.smartcloud.activity.NoticeDetailActivity;

public class NoticeDetailCancelListener implements DialogInterface.OnCancelListener {
    public final NoticeDetailActivity activity;

    public NoticeDetailCancelListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        OkHttpUtils.getInstance().cancelTag(activity);
    }
}
