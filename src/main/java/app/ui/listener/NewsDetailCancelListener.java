package app.ui.listener;

import android.content.DialogInterface;

import b.t.a.a.b_2;

import com.jw.smartcloud.activity.NewsDetailActivity;

/**
 * Runs when the dialog is cancelled, for example by a back press.
 */
public class NewsDetailCancelListener implements DialogInterface.OnCancelListener {
    public final NewsDetailActivity activity;

    public NewsDetailCancelListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        b_2.b().a(activity);
    }
}
