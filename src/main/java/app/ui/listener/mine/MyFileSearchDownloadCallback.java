/*
 * Reports a download from the search screen through a ProgressDialog it was handed. Each progress
 * update sets the dialog's value. An error shows a toast, deletes the file and closes the dialog.
 * Success closes the dialog and opens the file given at construction.
 */
package app.ui.listener.mine;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.image.AppUtils;

import com.zhy.http.okhttp.callback.FileCallBack;

import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.app.MyApp;

import java.io.File;

import okhttp3.Call;

public class MyFileSearchDownloadCallback extends FileCallBack {
    public final MyFileSearchActivity activity;
    public final File file;
    public final ProgressDialog progressDialog;

    public MyFileSearchDownloadCallback(MyFileSearchActivity activity, String url, String localDirPath, File file, ProgressDialog progressDialog) {
        super(url, localDirPath);
        this.activity = activity;
        this.file = file;
        this.progressDialog = progressDialog;
    }

    @Override
    public void inProgress(float pg, long t, int i) {
        // The fraction is scaled to a whole percentage and cut off, not rounded, so 0.537 becomes
        // 53.
        progressDialog.setProgress((int) (pg * 100));
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        e.printStackTrace();
        // A "Socket closed" message, ignoring case, counts as a cancellation. Any other exception
        // is reported as a failure.
        if ("Socket closed".equalsIgnoreCase(e.getMessage())) {
            Toast.makeText(MyApp.appContext, "下载取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
        }
        //下载失败删除文件
        file.delete();
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(File file, int i) {
        progressDialog.dismiss();
        // The qualified this.file names the constructor's field, because the parameter called file
        // hides it inside this method.
        AppUtils.openFile(MyFileSearchDownloadCallback.this.file, activity);
    }
}
