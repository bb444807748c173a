/*
 * When the dialog is cancelled, every OkHttpUtils request tagged with the search activity is
 * cancelled, so work tied to that tag stops as the user backs out.
 */
package app.ui.listener.mine;

import android.content.DialogInterface;

import com.zhy.http.okhttp.OkHttpUtils;

import com.jw.smartcloud.activity.mine.MyFileSearchActivity;

public class MyFileSearchCancelListener implements DialogInterface.OnCancelListener {
    public final MyFileSearchActivity activity;

    public MyFileSearchCancelListener(MyFileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        OkHttpUtils.getInstance().cancelTag(activity);
    }
}
