/*
 * Runs a file screen in one of two modes read from the "tag" extra. Mode 1 shows a flat list plus
 * a storage space summary, and tapping a row downloads or opens it. Mode 2 browses folders with a
 * horizontal breadcrumb whose last entry is always the current folder. MyFileVM holds the query
 * state (fileType, parentId, sortType, page) and publishes LiveData that initViewObservable routes
 * into showFileList, the sort menu, the upload chooser or refresh(). initView and initData read
 * mode, so initParam must have set it first.
 */
package com.jw.smartcloud.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.RetrofitClient;
import app.ui.listener.mine.MyFileConfirmListener;
import app.ui.listener.mine.MyFileDownloadCallback;
import app.image.AppUtils;
import app.image.ToastUtils;
import b.j.d.a.a.a.c.h_2;
import com.zhy.http.okhttp.request.RequestCall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.MyFileAdapter;
import com.jw.smartcloud.adapter.MyFileNaviAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.FileSpaceInfoBean;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.databinding.ActivityMyFileBinding;
import com.jw.smartcloud.dialog.MyFileCreateDirDialog;
import com.jw.smartcloud.dialog.UplandSelectAddDialog;
import com.jw.smartcloud.viewmodel.mine.MyFileVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.zhy.http.okhttp.request.GetRequest;

/**
 * 我的文件
 */
public class MyFileActivity extends BaseActivity {

    /**
     * Only 1 and 2 are handled; any other value, including the default 0, leaves the layout groups
     * as inflated and creates no breadcrumb adapter.
     */
    public int mode;
    public MyFileNaviAdapter naviAdapter;
    public MyFileAdapter fileAdapter;
    /**
     * Set from the tapped row just before downloadOrPickFile(1). The permission callback reads it
     * later, when it builds the download request.
     */
    public String currentFileId;
    public String currentFileName;
    /**
     * Built lazily by showDialog on first use and reused after that, so only the first call's
     * message becomes its title.
     */
    public BasePopupView loadingPopup;
    /**
     * The upload chooser is built once and reused, while the other popup fields hold only the most
     * recently shown instance so that onDestroy can close it.
     */
    public BasePopupView uploadSelectDialog;
    public BasePopupView createDirDialog;
    public BasePopupView sortPopup;

    // 供删除确认监听读取 ViewModel
    public static BaseViewModel peekViewModel(MyFileActivity activity) {
        return activity.mViewModel;
    }
    public BasePopupView actionPopup;
    public BasePopupView renameDialog;
    public BasePopupView deleteConfirmPopup;

    @Override
    public int initContentView() {
        return 2131492935;
    }

    @Override
    public int initVariableId() {
        return 28;
    }

    /**
     * Both list streams feed showFileList, closeEvent opens the sort menu and clearEvent opens the
     * upload chooser. The four Boolean events turn true into refresh() and ignore null.
     */
    @Override
    public void initViewObservable() {
        //文件列表数据
        ((MyFileVM) mViewModel).fileResult.observe(this, datas -> showFileList(datas));
        //文件列表数据
        ((MyFileVM) mViewModel).searchResult.observe(this, datas -> showFileList(datas));
        //排序事件
        ((MyFileVM) mViewModel).closeEvent.observe(this, o -> showSortMenu());
        //选择文件操作
        ((MyFileVM) mViewModel).clearEvent.observe(this, o -> showUploadSelectDialog());
        //操作结果回调
        ((MyFileVM) mViewModel).loadingEvent.observe(this, (refresh) -> {
            // False only shows a failure toast and leaves the list untouched.
            if (refresh != null) {
                if (refresh) {
                    ((MyFileVM) mViewModel).refresh();
                } else {
                    ToastUtils.show("操作失败");
                }
            }
        });
        //刷新结果
        ((MyFileVM) mViewModel).refreshEvent.observe(this, (success) -> {
            if (success != null) {
                if (success) {
                    ((MyFileVM) mViewModel).refresh();
                } else {
                    // This handler differs from its neighbours because a false result also closes
                    // the loading popup before the toast.
                    dismissDialog();
                    ToastUtils.show("操作失败");
                }
            }
        });
        //刷新结果
        ((MyFileVM) mViewModel).successEvent.observe(this, (success) -> {
            // Here false is ignored silently, with no toast.
            if (success != null) {
                if (success) {
                    ((MyFileVM) mViewModel).refresh();
                }
            }
        });
        //刷新结果
        ((MyFileVM) mViewModel).dismissEvent.observe(this, (success) -> {
            if (success != null) {
                if (success) {
                    ((MyFileVM) mViewModel).refresh();
                } else {
                    ToastUtils.show("操作失败");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only mode 1 asks for the space summary, passing the bean or the error to the view model.
        // Both modes then call refresh() for the list.
        if (mode == 1) {
            MyFileVM viewModel = (MyFileVM) mViewModel;
            viewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().getFileSpaceInfo().compose(h_2::c0))
                    .subscribe(fileSpaceInfoBean -> viewModel.showSpaceInfo((FileSpaceInfoBean) fileSpaceInfoBean),
                            throwable -> viewModel.onSpaceError((Throwable) throwable)));
        }

        ((MyFileVM) mViewModel).refresh();
    }

    @Override
    public void initParam() {
        // Without extras, mode keeps its default 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt("tag");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((MyFileVM) mViewModel).setTitleText("我的文件");
        ((MyFileVM) mViewModel).fileType = mode;
        ActivityMyFileBinding binding = (ActivityMyFileBinding) mDataBinding;
        // Mode 1 shows the header and hides the breadcrumb area and overlay.
        if (mode == 1) {
            binding.headerGroup.setVisibility(View.VISIBLE);
            binding.contentGroup.setVisibility(View.GONE);
            binding.overlayView.setVisibility(View.GONE);
            binding.leftIcon.setVisibility(View.GONE); // 最近文件不按顺序请求，不提供排序
        } else if (mode == 2) {
            binding.headerGroup.setVisibility(View.GONE);
            binding.contentGroup.setVisibility(View.VISIBLE);
            // The breadcrumb adapter exists only in mode 2; createFolder and onActivityResult read
            // its last entry, so they depend on this branch having run.
            naviAdapter = new MyFileNaviAdapter();
            binding.fileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.fileList.setAdapter(naviAdapter);
            // The root entry has a null fileId, which later maps to parentId null, the top-level
            // listing.
            naviAdapter.addData(new MyFileBean.RecordsBean(null, "全部文件"));
            naviAdapter.setOnItemClickListener(this::onNaviItemClick);
            binding.overlayView.setVisibility(View.VISIBLE);
        }
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new MyFileAdapter();
        fileAdapter.hideCreateBy = true;
        binding.searchResultList.setAdapter(fileAdapter);
        // Name and id are stored before any action, because the download path reads them from the
        // fields rather than from the row.
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyFileBean.RecordsBean recordsBean = fileAdapter.getItem(position);
            currentFileName = recordsBean.getFileName();
            currentFileId = recordsBean.getFileId();
            // In mode 1 every row, folder or not, goes to download or open.
            if (mode == 1) {
                //下载或打开文件
                downloadOrPickFile(1);
            } else if (mode == 2) {
                // A folder (isDir "1") becomes the new last breadcrumb entry. The list is emptied
                // before reloading so the old folder's rows don't linger. parentId is the folder
                // id parsed with Long.valueOf, or null when the id is empty.
                if ("1".equals(recordsBean.getIsDir())) {
                    naviAdapter.addData(recordsBean);
                    naviAdapter.notifyDataSetChanged();
                    scrollNaviToEnd();
                    //清空旧数据
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                    //重新加载列表
                    if (!TextUtils.isEmpty(recordsBean.getFileId())) {
                        ((MyFileVM) mViewModel).parentId = Long.valueOf(recordsBean.getFileId());
                    } else {
                        ((MyFileVM) mViewModel).parentId = null;
                    }
                    ((MyFileVM) mViewModel).refresh();
                } else {
                    // Plain files in mode 2 take the same download or open path as mode 1.
                    downloadOrPickFile(1);
                }
            }
        });
        // Only the fileAction view inside a row reports child clicks, and it opens the rename or
        // delete menu for that row.
        fileAdapter.addChildClickViewIds(R.id.fileAction);
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyFileBean.RecordsBean recordsBean = fileAdapter.getItem(position);
            showFileActionMenu(recordsBean);
        });
        // loadMore fetches the next page, which returns through the observed LiveData into
        // showFileList and is appended because the page number is then above 1.
        fileAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> ((MyFileVM) mViewModel).loadMore());
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(MyFileVM.class);
    }

    @Override
    public void dismissDialog() {
        // Guarding on isShow makes repeated calls harmless.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void showDialog(String msg) {
        // The popup cannot be closed by back press or outside touch, so it stays until
        // dismissDialog or onDestroy closes it.
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            options.isDismissOnBackPressed = Boolean.FALSE;
            options.isDismissOnTouchOutside = Boolean.FALSE;
            LoadingPopupView view = new LoadingPopupView(this, 0);
            view.title = msg;
            if (view.tv_title != null) {
                b.c.a.a.a.q(view);
            }
            view.popupInfo = options;
            view.show();
            loadingPopup = view;
        } else {
            loadingPopup.show();
        }
    }

    /**
     * 导航条目点击
     */
    public void onNaviItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击的不是最后一个
        if (position != naviAdapter.getData().size() - 1) {
            //删除后面的导航
            for (int i = naviAdapter.getData().size(); i > position + 1; i--) {
                // Removing from the end keeps lower indices valid. With 4 entries and position 1:
                // i=4 removes index 3, i=3 removes index 2, and the loop stops at i=2, leaving
                // entries 0 and 1.
                naviAdapter.getData().remove(i - 1);
            }
            naviAdapter.notifyDataSetChanged();
            ((ActivityMyFileBinding) mDataBinding).fileList.scrollToPosition(naviAdapter.getItemCount() - 1);
            //刷新文件列表
            MyFileBean.RecordsBean recordsBean = naviAdapter.getItem(position);
            fileAdapter.getData().clear();
            fileAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(recordsBean.getFileId())) {
                ((MyFileVM) mViewModel).parentId = Long.valueOf(recordsBean.getFileId());
            } else {
                ((MyFileVM) mViewModel).parentId = null;
            }
            ((MyFileVM) mViewModel).refresh();
        }
    }

    /**
     * 滚动导航条到底部
     */
    public final void scrollNaviToEnd() {
        ((ActivityMyFileBinding) mDataBinding).fileList.scrollToPosition(naviAdapter.getItemCount() - 1);
    }

    /**
     * 展示文件列表
     *
     * @param recordsBean 源数据
     */
    public final void showFileList(MyFileBean recordsBean) {
        // A null result is treated as a failed load, so the load-more footer shows its failure
        // state.
        if (recordsBean == null) {
            fileAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        List<MyFileBean.RecordsBean> list = recordsBean.getRecords();
        // Page 1 replaces the list, as after refresh or a folder change; later pages append.
        if (((MyFileVM) mViewModel).getPageNum() == 1) {
            fileAdapter.setList(list);
        } else {
            fileAdapter.addData(list);
        }
        // Paging ends once the shown count reaches the server total. With total 25, after 20 rows
        // the footer stays ready for more, and after 25 it shows the end state.
        if (fileAdapter.getData().size() >= recordsBean.getTotal().intValue()) {
            fileAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            fileAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 选择文件类型上传
     */
    public final void showUploadSelectDialog() {
        if (uploadSelectDialog == null) {
            UplandSelectAddDialog uplandSelectAddDialog = new UplandSelectAddDialog(this);
            uplandSelectAddDialog.firstListener = this::showCreateDirDialog;
            // The second option reuses the permission flow with type 2, which opens the system
            // file picker.
            uplandSelectAddDialog.secondListener = () -> {
                downloadOrPickFile(2);
            };
            uploadSelectDialog = uplandSelectAddDialog;
            uploadSelectDialog.popupInfo = new PopupInfo();
        }
        uploadSelectDialog.show();
    }

    /**
     * 文件操作
     */
    public final void showFileActionMenu(MyFileBean.RecordsBean recordsBean) {
        PopupInfo options = new PopupInfo();
        // Rounded corners are sized from 20 via h_2.B, and a fresh popup is built on every call.
        options.borderRadius = h_2.B(this, 20.0F);
        String fileName = recordsBean.getFileName();
        String[] items = {"重命名", "删除"};
        OnSelectListener listener = new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Positions follow items: 0 opens rename and 1 asks to confirm delete, both for
                // the row the menu was opened from.
                switch (position) {
                    case 0:
                        showRenameDialog(MyFileActivity.this, recordsBean);
                        break;
                    case 1:
                        showDeleteConfirm(MyFileActivity.this, recordsBean.getFileId());
                        break;
                }
            }
        };
        BottomListPopupView popupView = new BottomListPopupView(this, 0, 0);
        popupView.title = fileName;
        popupView.data = items;
        popupView.iconIds = null;
        // -1 means no entry is shown as selected.
        popupView.checkedPosition = -1;
        popupView.selectListener = listener;
        popupView.popupInfo = options;
        popupView.show();
        actionPopup = popupView;
    }

    /**
     * 排序
     */
    public final void showSortMenu() {
        PopupInfo options = new PopupInfo();
        options.borderRadius = h_2.B(this, 20.0F);
        String[] items = {"按名称排序", "按大小排序", "按时间排序"};
        OnSelectListener listener = new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // The menu order differs from the numeric codes: name sets sortType 2, size 3 and
                // time 1. Any choice then reloads via refresh().
                switch (position) {
                    case 0:
                        ((MyFileVM) mViewModel).sortType = 2;
                        break;
                    case 1:
                        ((MyFileVM) mViewModel).sortType = 3;
                        break;
                    case 2:
                        ((MyFileVM) mViewModel).sortType = 1;
                        break;
                }
                ((MyFileVM) mViewModel).refresh();
            }
        };
        BottomListPopupView popupView = new BottomListPopupView(this, 0, 0);
        popupView.title = "排序方式";
        popupView.data = items;
        popupView.iconIds = null;
        popupView.checkedPosition = -1;
        popupView.selectListener = listener;
        popupView.popupInfo = options;
        popupView.show();
        sortPopup = popupView;
    }

    /**
     * 新建文件夹
     */
    public final void showCreateDirDialog() {
        PopupInfo options = new PopupInfo();
        MyFileCreateDirDialog popupView = new MyFileCreateDirDialog(this);
        // The entered name goes straight to createFolder, which targets the current breadcrumb
        // folder.
        popupView.listener = this::createFolder;
        popupView.popupInfo = options;
        popupView.show();
        createDirDialog = popupView;
    }

    /**
     * 新建文件夹
     */
    public void createFolder(String name) {
        // The keyboard is hidden before the request because the dialog's input field may still
        // hold focus.
        AppUtils.hideKeyboard(this);
        // The parent is the last breadcrumb entry; at the root its fileId is null, and that null
        // is passed to the API as is.
        MyFileBean.RecordsBean recordsBean = naviAdapter.getItem(naviAdapter.getData().size() - 1);
        MyFileVM viewModel = (MyFileVM) mViewModel;
        String parentId = recordsBean.getFileId();
        // Subscription, completion and result each report to the view model; doFinally calls
        // dismissDialog after success, error or disposal alike.
        viewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().createFolder(name, parentId).compose(h_2::c0))
                .doOnSubscribe(disposable -> viewModel.onCreateDirSubscribe((Disposable) disposable))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(result -> viewModel.onCreateDirResult((Boolean) result),
                        throwable -> viewModel.onCreateDirError((Throwable) throwable)));
    }

    /**
     * 重命名弹窗
     */
    public static void showRenameDialog(MyFileActivity activity, MyFileBean.RecordsBean recordsBean) {
        // fileId is captured now, so the callback renames this row even if the list changes while
        // the dialog is open.
        String fileId = recordsBean.getFileId();
        String fileName = recordsBean.getFileName();
        String fileExt = recordsBean.getFileExt();
        PopupInfo options = new PopupInfo();
        MyFileCreateDirDialog popupView = new MyFileCreateDirDialog(activity, "重命名", "请输入重命名");
        popupView.defaultName = fileName;
        // The file's extension is handed to the dialog as requiredSuffix, and the dialog opens
        // prefilled with the current name.
        popupView.requiredSuffix = fileExt;
        popupView.listener = name -> activity.renameFile(fileId, name);
        popupView.popupInfo = options;
        popupView.show();
        activity.renameDialog = popupView;
    }

    /**
     * 重命名文件
     */
    public void renameFile(String fileId, String newName) {
        AppUtils.hideKeyboard(this);
        MyFileVM viewModel = (MyFileVM) mViewModel;
        // Unlike the other calls here, this chain has no compose step and yields a BaseResponse,
        // which is passed whole to onRenameResult.
        viewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().renameFile(newName, fileId))
                .doOnSubscribe(disposable -> viewModel.onRenameSubscribe((Disposable) disposable))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(response -> viewModel.onRenameResult((BaseResponse) response),
                        throwable -> viewModel.onRenameError((Throwable) throwable)));
    }

    /**
     * 文件删除弹窗
     */
    public static void showDeleteConfirm(MyFileActivity activity, String fileId) {
        PopupInfo options = new PopupInfo();
        // Confirming hands the activity and fileId to MyFileConfirmListener, which performs the
        // delete.
        MyFileConfirmListener listener = new MyFileConfirmListener(activity, fileId);
        ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
        popupView.title = null;
        popupView.content = "是否确认删除";
        popupView.hint = null;
        popupView.cancelText = null;
        popupView.confirmText = null;
        popupView.cancelListener = null;
        popupView.confirmListener = listener;
        // The cancel button stays visible, and cancelling just closes the popup because
        // cancelListener is null.
        popupView.isHideCancel = false;
        popupView.popupInfo = options;
        popupView.show();
        activity.deleteConfirmPopup = popupView;
    }

    /**
     * 文件下载或者选择操作
     * @param type 1=下载或打开，2=选择文件
     */
    public final void downloadOrPickFile(int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both storage permissions are granted; anything else
        // leads to the permission explanation dialog.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    if (type == 1) {
                        //下载或打开文件
                        String fileName = currentFileName;
                        // All downloads go into a "file/" subfolder of the directory h_2.E returns
                        // for this activity.
                        String dir = h_2.E(MyFileActivity.this) + "file/";

                        File file = new File(dir, fileName);
                        // A server-supplied name that resolves outside dir, for example "../x", is
                        // rejected before any file is created.
                        if (!isInsideDir(new File(dir), file)) {
                            ToastUtils.show("操作失败");
                            return;
                        }
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // An existing local file is opened directly instead of being downloaded
                        // again.
                        if (file.exists()) {
                            //直接打开文件
                            AppUtils.openFile(file, MyFileActivity.this);
                        } else {
                            //下载文件
                            try {
                                // An empty file is created first; a failure here is only logged
                                // and the download still starts.
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            showDialog("");
                            String url = "http://files.example:9527/cloud-app-api/minio/get/" + currentFileId;
                            // The URL ends with currentFileId, and MyFileDownloadCallback receives
                            // the directory, name and File to write to.
                            GetRequest request = new GetRequest(url, MyFileActivity.this, null, null, 0);

                            //Start download
                            new RequestCall(request).execute(new MyFileDownloadCallback(MyFileActivity.this, dir, fileName, file));
                        }
                    } else {
                        //选择文件
                        Intent intent = new Intent();
                        // When h_2.W() is true the picker uses ACTION_OPEN_DOCUMENT; otherwise
                        // versions before N use ACTION_GET_CONTENT and later ones
                        // ACTION_OPEN_DOCUMENT.
                        if (h_2.W()) {
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                        } else {
                            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        }
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        // Request code 12 is the one onActivityResult checks for.
                        startActivityForResult(intent, 12);
                    }
                } else {
                    AppUtils.showPermissionDialog(MyFileActivity.this, "我们需要存储权限才能使用，请授权");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the permission request are only logged; no message is shown.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Both paths are canonicalized, so ".." and symlinks are resolved before comparing. The
     * trailing separator stops a sibling such as "/a/file2/x" from matching base "/a/file".
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a successful pick with request code 12 leads to an upload.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 12) {
            //文件选择
            if (resultData != null) {
                Uri uri = resultData.getData();
                List<File> files = new ArrayList<>();
                // With no Uri the method returns before any loading popup is shown.
                if (uri == null) return;
                String filePath = AppUtils.getPathFromUri(this, uri);
                MyFileBean.RecordsBean recordsBean = naviAdapter.getItem(naviAdapter.getData().size() - 1);
                // The resolved path is used when it is non-empty and passes b.c.a.a.a.u; otherwise
                // AppUtils.getPathFallback builds the path from the Uri.
                if (!TextUtils.isEmpty(filePath) && b.c.a.a.a.u(filePath)) {
                    files.add(new File(filePath));
                } else {
                    File file = new File(AppUtils.getPathFallback(uri, this));
                    files.add(file);
                }
                showDialog("");
                MyFileVM viewModel = (MyFileVM) mViewModel;
                String parentId = recordsBean.getFileId();
                // Each file becomes a "file" form part. parentId is added only when non-empty, so
                // an upload at the root sends no parentId field.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (File file : files) {
                    builder.addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }
                if (!TextUtils.isEmpty(parentId)) {
                    builder.addFormDataPart("parentId", parentId);
                }
                List<MultipartBody.Part> parts = builder.build().parts();
                // The upload result or error goes to the view model, whose events then trigger the
                // refresh or the failure toast.
                viewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().uploadFiles(parts).compose(h_2::c0))
                        .subscribe(result -> viewModel.onUploadResult((Boolean) result),
                                throwable -> viewModel.onUploadError((Throwable) throwable)));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each popup that is still showing is closed as the activity goes away, and loadingPopup
        // is closed the same way.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
        if (uploadSelectDialog != null && uploadSelectDialog.isShow()) {
            uploadSelectDialog.smartDismiss();
        }
        if (createDirDialog != null && createDirDialog.isShow()) {
            createDirDialog.smartDismiss();
        }
        if (sortPopup != null && sortPopup.isShow()) {
            sortPopup.smartDismiss();
        }
        if (actionPopup != null && actionPopup.isShow()) {
            actionPopup.smartDismiss();
        }
        if (renameDialog != null && renameDialog.isShow()) {
            renameDialog.smartDismiss();
        }
        if (deleteConfirmPopup != null && deleteConfirmPopup.isShow()) {
            deleteConfirmPopup.smartDismiss();
        }
    }
}
