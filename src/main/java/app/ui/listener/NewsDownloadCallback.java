/*
 * Tracks a file download for the news-detail activity through a progress dialog. Progress fills
 * the dialog. An error shows a cancel or failure toast, deletes the target file and closes the
 * dialog. Success closes the dialog and opens the file with the activity.
 */
package app.ui.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.image.AppUtils;

import com.zhy.http.okhttp.callback.FileCallBack;

import com.jw.smartcloud.activity.NewsDetailActivity;
import com.jw.smartcloud.app.MyApp;

import java.io.File;

import okhttp3.Call;

public class NewsDownloadCallback extends FileCallBack {

    public final NewsDetailActivity activity;
    public final File file;
    public final ProgressDialog dialog;

    public NewsDownloadCallback(NewsDetailActivity activity, String url, String target, File file, ProgressDialog dialog) {
        super(url, target);
        this.activity = activity;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void inProgress(float progress, long total, int i) {
        // The fraction is scaled by 100 and truncated to int, so 0.427 becomes 42.
        dialog.setProgress((int) (progress * 100));
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        e.printStackTrace();
        // A message equal to "Socket closed", ignoring case, gets the cancel toast; any other
        // message, null included, gets the failure toast.
        if ("Socket closed".equalsIgnoreCase(e.getMessage())) {
            Toast.makeText(MyApp.appContext, "下载取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
        }
        // The partial file is deleted before the dialog closes, so a failed or cancelled download
        // leaves no file at that path.
        file.delete();
        dialog.dismiss();
    }

    @Override
    public void onResponse(File localFile, int i) {
        dialog.dismiss();
        AppUtils.openFile(file, activity);
    }
}
