/*
 * Handles an app-update download for the main activity. On failure it logs the exception, closes
 * the activity's dialog and shows a toast containing the exception text. On success it closes the
 * dialog and passes the file to installApk. On Android 8.0 (API 26) and later, if the app may not
 * request package installs, it first opens the system setting for unknown app sources for this
 * package.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.image.ToastUtils;

import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.FileCallBack;

import com.jw.smartcloud.activity.MainActivity;

import java.io.File;

import okhttp3.Call;

public class AppDownloadCallback extends FileCallBack {
    public final MainActivity activity;

    public AppDownloadCallback(MainActivity activity, String url, String target) {
        super(url, target);
        this.activity = activity;
    }

    /**
     * Progress is ignored; the dialog is only dismissed from the final error or response callback.
     */
    @Override
    public void inProgress(float progress, long total, int i) {
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Logger.e("Exception:" + e);
        activity.dismissDialog();
        ToastUtils.show("下载失败，" + e);
    }

    @Override
    public void onResponse(File localFile, int i) {
        Logger.e("response = " + localFile);
        activity.dismissDialog();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                activity.installApk(localFile);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.installApk(localFile);
            }
        } else {
            activity.installApk(localFile);
        }
    }
}
