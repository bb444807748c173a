/*
 * Binds a form field whose value is a list of attachments. convert shows the field name and fills
 * a nested vertical list of files, and tapping a file calls downloadFile with that entry's name
 * and URL. downloadFile places the target under a download folder and refuses names that resolve
 * outside it. It opens a copy already on disk, and otherwise fetches the file while a progress
 * dialog is shown. The dialog, the request tag "down" and the target File are shared by the cancel
 * listener and the download callbacks, which delete the file on error and open it on success.
 */
package app.form.field;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.AppUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import b.j.d.a.a.a.c.h_2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.FileAdapter;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.bean.FieldsBean;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import com.zhy.http.okhttp.request.GetRequest;

public class AttachmentListAltProvider extends BaseItemProvider {
    @Override
    public int getItemViewType() {
        // The multi-type adapter routes items whose type is 3 to this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_only_file;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FieldsBean bean = (FieldsBean) item;
        helper.setVisible(R.id.tv_choice_value, false);
        helper.setText(R.id.tv_info_name, bean.getFieldName());
        // A new adapter is built on every bind, so a recycled row never keeps the previous field's
        // files.
        FileAdapter adapter = new FileAdapter();
        RecyclerView rvSDList = (RecyclerView) helper.getView(R.id.rv_more_choice_box);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvSDList.setLayoutManager(linearLayoutManager);
        rvSDList.setAdapter(adapter);
        adapter.setList(bean.getFilesValue());

        // The listener reads the tapped entry from this bind's adapter, so the name and URL match
        // the row that was shown.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            downloadFile(adapter.getItem(position).getName(), adapter.getItem(position).getUrl());
        });
    }

    /**
     * Resolves both paths canonically, folding away ".." and links, then checks the prefix; the
     * appended separator stops a sibling such as download2/x from matching download/. Example:
     * "../a.pdf" resolves beside the folder and gives false, while "a.pdf" gives true. An empty
     * name resolves to the folder itself, which lacks the trailing separator, so it is rejected.
     * An I/O error also counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void downloadFile(String name, String url) {
        File file;
        String dir = h_2.E(getContext()) + "download/";
        file = new File(dir, name);
        // A rejected name stops here with the failure toast, before any directory or file is
        // created.
        if (!isInsideDir(new File(dir), file)) {
            Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // A file already on disk is opened instead of being downloaded again.
        if (file.exists()) {
            AppUtils.openFile(file, getContext());
            return;
        }
        try {
            // The empty file is created before the request starts; a failure here is only logged
            // and the download still proceeds.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ProgressDialog downLoaderDialog = new ProgressDialog(getContext());
        downLoaderDialog.setMax(100);
        downLoaderDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        downLoaderDialog.setCanceledOnTouchOutside(false);// 设置在点击dialog外是否取消dialog进度条
        // Cancelling the dialog cancels requests tagged "down", and the aborted call then reaches
        // onError.
        downLoaderDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkHttpUtils.getInstance().cancelTag("down");
            }
        });
        downLoaderDialog.show();

        String tag = "down";
        GetRequest downloadRequest = new GetRequest(url, tag, null, null, 0);
        new RequestCall(downloadRequest).execute(new FileCallBack(dir, name) {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                // A cancelled call is told apart from a real failure only by the "Socket closed"
                // message.
                if ("Socket closed".equalsIgnoreCase(e.getMessage())) {
                    Toast.makeText(MyApp.appContext, "下载取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
                }
                // 移除下载文件
                file.delete();
                downLoaderDialog.dismiss();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction, so 0.425 becomes 42 after truncation to int.
                downLoaderDialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onResponse(File downloadedFile, int id) {
                downLoaderDialog.dismiss();
                // FileCallBack was given the same dir and name, so file points at the downloaded
                // content.
                AppUtils.openFile(file, MyApp.appContext);
            }
        });
    }
}
