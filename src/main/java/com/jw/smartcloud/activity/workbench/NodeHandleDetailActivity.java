/*
 * Shows the handling detail of one node, for the log id passed in. initData requests the detail
 * and feeds it to the view model through NodeHandleDetailUpdater. The nodeDetail observer then
 * fills the field list, the remark text and the attachment list, copying attachments into
 * FieldsBean.FilesValueBean for FileAdapter. Tapping an attachment downloads it into a download
 * folder and opens it, or opens it at once if the file is already there. A cancellable progress
 * dialog, linked to the "down" request tag, tracks the download.
 */
package com.jw.smartcloud.activity.workbench;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import data.api.ApiRepository;
import app.callback.workbench.NodeHandleDetailUpdater;
import app.image.AppUtils;
import app.net.RetrofitClient;
import b.j.d.a.a.a.c.h_2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.FileAdapter;
import com.jw.smartcloud.adapter.ProcessDetailFieldsAdapter;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.FieldsBean;
import com.jw.smartcloud.bean.NodeDetailBean;
import com.jw.smartcloud.databinding.ActivityNodeHandleDetailBinding;
import com.jw.smartcloud.viewmodel.workbench.NodeHandleDetailVM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import com.zhy.http.okhttp.request.GetRequest;

/**
 * 节点处理详情
 */
public class NodeHandleDetailActivity extends BaseActivity<ActivityNodeHandleDetailBinding, NodeHandleDetailVM> {
    /**
     * 日志ID
     */
    public String logId;

    @Override
    public int initContentView() {
        h_2.x0(this, -1);
        return R.layout.activity_node_handle_detail;
    }

    @Override
    public int initVariableId() {
        return 31;
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public void initParam() {
        // The extras are read without a null check, so this screen must be started with a bundle
        // that holds logId.
        logId = getIntent().getExtras().getString("logId");
    }

    @Override
    public void initData() {
        // 标题
        mViewModel.setTitleText("节点详情");
        // 请求节点详情
        RetrofitClient.getInstance();
        // Success goes to a NodeHandleDetailUpdater built on the view model and errors go to
        // onDetailError; the disposable is registered with the view model.
        mViewModel.addDisposable(b.c.a.a.a.m(ApiRepository.getInstance().getNodeDetail(logId).compose(h_2::c0))
                .subscribe(new NodeHandleDetailUpdater(mViewModel),
                        throwable -> mViewModel.onDetailError((Throwable) throwable)));
    }

    public ProcessDetailFieldsAdapter fieldsAdapter;

    public FileAdapter fileAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        fieldsAdapter = new ProcessDetailFieldsAdapter();
        mDataBinding.rvFields.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvFields.setNestedScrollingEnabled(false);
        mDataBinding.rvFields.setAdapter(fieldsAdapter);

        mDataBinding.rvFiles.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvFiles.setNestedScrollingEnabled(false);
        fileAdapter = new FileAdapter();
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped attachment's name becomes the local file name, and its URL becomes the
            // download source.
            downloadFile(fileAdapter.getItem(position).getName(), fileAdapter.getItem(position).getUrl());
        });
        mDataBinding.rvFiles.setAdapter(fileAdapter);
    }

    @Override
    public NodeHandleDetailVM initViewModel() {
        NodeHandleDetailVM detailVM = new ViewModelProvider(this).get(NodeHandleDetailVM.class);
        return detailVM;
    }

    @Override
    public void initViewObservable() {
        // 发生变化
        mViewModel.nodeDetail.observe(this, result -> {
            // A null detail leaves both lists as they were.
            if (result != null) {
                fieldsAdapter.setList(result.getFields());

                mDataBinding.tvRemark.setText(result.getProcessRemark());

                // 附件
                List<FieldsBean.FilesValueBean> files = new ArrayList<>();
                // The numeric id is turned into a String for the display bean; the other fields
                // are copied across unchanged.
                for (NodeDetailBean.ProcessFileBean item : result.getProcessFile()) {
                    FieldsBean.FilesValueBean fileBean = new FieldsBean.FilesValueBean();
                    fileBean.setId(String.valueOf(item.getId()));
                    fileBean.setName(item.getName());
                    fileBean.setSize(item.getSize());
                    fileBean.setSizeDesc(item.getSizeDesc());
                    fileBean.setUrl(item.getUrl());
                    files.add(fileBean);
                }
                fileAdapter.setList(files);
            }
        });
    }

    public final void downloadFile(String fileName, String fileUrl) {
        // Files are saved under a "download/" subfolder of the base path returned for the app
        // context, and each is named after its attachment.
        String pathParent = h_2.E(MyApp.appContext) + "download/";
        // 指定文件保存路径
        File targetFile = new File(pathParent, fileName);
        // The path is compared after canonicalizing, so a name such as "../x" that resolves
        // outside the folder gets a failure toast before anything is written.
        if (!isInsideDirectory(new File(pathParent), targetFile)) {
            Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 判断父目录是否存在
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        // 目标文件已经存在则直接打开
        if (targetFile.exists()) {
            AppUtils.openFile(targetFile, MyApp.appContext);
            return;
        }
        // An empty file is created first. If creation fails, the error is only logged and the
        // download still goes ahead.
        try {
            // 创建文件
            targetFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        // Progress is shown on a 0 to 100 scale to match the conversion in inProgress.
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCanceledOnTouchOutside(false);

        // Cancelling the dialog cancels every request tagged "down", which is the tag given to the
        // request built below.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 取消所有下载
                OkHttpUtils.getInstance().cancelTag("down");
            }
        });
        progressDialog.show();

        // 请求参数
        GetRequest request = new GetRequest(fileUrl, "down", null, null, 0);
        RequestCall downloadCall = new RequestCall(request);

        downloadCall.execute(new FileCallBack(pathParent, fileName){
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // 取消下载时异常信息为 Socket closed
                if ("Socket closed".equalsIgnoreCase(e.getMessage())) {
                    Toast.makeText(MyApp.appContext, "下载取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApp.appContext, "下载失败", Toast.LENGTH_SHORT).show();
                }
                // 删除文件
                targetFile.delete();
                progressDialog.dismiss();
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // progress runs from 0 to 1, so 0.42 becomes 42 on the dialog's scale.
                progressDialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onResponse(File result, int id) {
                progressDialog.dismiss();
                AppUtils.openFile(targetFile, MyApp.appContext);
            }
        });
    }

    /**
     * The separator is added before the prefix test so that a sibling such as "download2/a" does
     * not match "download". Any I/O error counts as being outside the folder.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
