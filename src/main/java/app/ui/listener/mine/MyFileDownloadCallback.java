/*
 * Handles the outcome of a download started from the file list. The waiting dialog closes as soon
 * as progress is reported. A failed download shows a toast and deletes the file, and a finished
 * download is opened.
 */
package app.ui.listener.mine;

import android.widget.Toast;

import app.image.AppUtils;

import com.zhy.http.okhttp.callback.FileCallBack;

import com.jw.smartcloud.activity.mine.MyFileActivity;
import com.jw.smartcloud.app.MyApp;

import java.io.File;

import okhttp3.Call;

public class MyFileDownloadCallback extends FileCallBack {
    public final MyFileActivity activity;
    public final File file;

    public MyFileDownloadCallback(MyFileActivity activity, String url, String localDirPath, File file) {
        super(url, localDirPath);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void inProgress(float v, long l, int i) {
        // Called on every progress update, so the dialog is dismissed at the first one and later
        // calls repeat the dismissal.
        activity.dismissDialog();
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        e.printStackTrace();
        // An error whose message equals "Socket closed", ignoring case, is shown as a cancelled
        // download, and every other error as a failed one.
        if ("Socket closed".equalsIgnoreCase(e.getMessage())) {
            Toast.makeText(MyApp.appContext, "下载取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
        }
        //下载失败删除文件
        file.delete();
        activity.dismissDialog();
    }

    @Override
    public void onResponse(File file, int i) {
        activity.dismissDialog();
        // Opens the File given to the constructor, not the one this method receives.
        AppUtils.openFile(this.file, activity);
    }

}
