/*
 * Lists the user's cloud files by category tab and search text, then acts on a tapped row
 * according to how the screen was opened. initParam reads the "from" and "tag" extras. initView
 * builds the tabs and the adapter, whose item click either posts the chosen record on a
 * LiveEventBus channel and closes, or downloads and opens the file. initViewObservable wires the
 * search box and the view model's LiveData to showFileList, which merges pages and drives the
 * load-more state. A row's menu leads to rename or delete popups, and their references are kept so
 * onDestroy can dismiss any that are still showing.
 */
package com.jw.smartcloud.activity.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.c.a.a.a;
import b.j.d.a.a.a.c.h_2;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zhy.http.okhttp.request.RequestCall;

import app.data.LiveEventBus;
import app.image.AppUtils;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.ui.listener.mine.MyFileSearchCancelListener;
import app.ui.listener.mine.MyFileSearchConfirmListener;
import app.ui.listener.mine.MyFileSearchDownloadCallback;
import app.ui.listener.mine.MyFileSearchTabListener;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.MyFileAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.databinding.ActivityMyFileSearchBinding;
import com.jw.smartcloud.dialog.MyFileCreateDirDialog;
import com.jw.smartcloud.viewmodel.mine.MyFileSearchVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import com.zhy.http.okhttp.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class MyFileSearchActivity extends BaseActivity<ActivityMyFileSearchBinding, MyFileSearchVM> {
    @Override
    public int initContentView() {
        return R.layout.activity_my_file_search;
    }

    @Override
    public int initVariableId() {
        return 27;
    }

    /**
     * One tab is added per entry in this order in initView, so tab position i matches index i of
     * this list.
     */
    public List<String> tabTitles = Arrays.asList("文档", "图片", "视频", "音频", "其他");
    /**
     * Read from the "tag" extra and copied onto the picked record before it is posted in the from
     * 1 and from 2 modes.
     */
    public int tag;
    //获取数据的来源 1:选择云端文件 2:选择处置项操作云端文件 其他:我的文件
    public int from;
    //下载文件使用
    public String selectedFilename;
    //下载文件使用
    public String selectedFileId;

    public MyFileAdapter adapter;

    /**
     * Created once in showDialog and then reused, so later calls only show it again and the title
     * from the first call stays.
     */
    public BasePopupView loadingDialog;
    /**
     * This popup and the next two are stored only so onDestroy can dismiss whichever is still
     * showing.
     */
    public BasePopupView itemMenuDialog;
    public BasePopupView renameDialog;
    public BasePopupView deleteDialog;

    /**
     * These four static accessors all return the same mViewModel; the two get* methods delegate to
     * the first two.
     */
    public static BaseViewModel viewModelOf(MyFileSearchActivity activity) {
        return activity.mViewModel;
    }

    public static BaseViewModel viewModelFrom(MyFileSearchActivity activity) {
        return activity.mViewModel;
    }

    public static BaseViewModel getViewModelOf(MyFileSearchActivity activity) {
        return viewModelOf(activity);
    }

    public static BaseViewModel getViewModelFrom(MyFileSearchActivity activity) {
        return viewModelFrom(activity);
    }

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        // Without extras, from and tag keep the int default 0, so a tap falls to the download
        // branch, just as the -1 defaults do when a key is missing.
        if (extras != null) {
            from = extras.getInt("from",-1);
            tag = extras.getInt("tag",-1);
        }
    }

    @Override
    public void initData() {
        mViewModel.setTitleText("我的文件");
        // The rows for this query arrive later through searchResult, which initViewObservable
        // routes to showFileList.
        mViewModel.refresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        for (String title : tabTitles) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(title));
        }
        mDataBinding.tabLayout.addOnTabSelectedListener(new MyFileSearchTabListener(this));

        adapter = new MyFileAdapter();
        adapter.hideCreateBy = true;
        mDataBinding.resultList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.resultList.setAdapter(adapter);
        // The name and id are stored in fields before branching because downloadFile reads them
        // from there rather than taking parameters.
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            MyFileBean.RecordsBean item = adapter.getItem(position);
            //记录下要下载的文件名
            selectedFilename = item.getFileName();
            //记录下要下载的文件id
            selectedFileId = item.getFileId();
            // from 1 posts on "select_cloud_file" and from 2 on "select_handle_cloud_file", each
            // carrying tag and then finishing; any other value, such as 0 or -1, downloads the
            // file.
            if(from == 1) {
                item.setTag(tag);
                LiveEventBus
                        .get()
                        .with("select_cloud_file")
                        .postValue(item);
                finish();
            }else if(from ==2){
                item.setTag(tag);
                LiveEventBus
                        .get()
                        .with("select_handle_cloud_file")
                        .postValue(item);
                finish();}
            else {
                    downloadFile();

            }
        });
        // Registering the menu view routes its clicks to the child listener below instead of the
        // row click above.
        adapter.addChildClickViewIds(R.id.menu);
        adapter.setOnItemChildClickListener((_adapter, view, position) -> {
            MyFileBean.RecordsBean item = adapter.getItem(position);
            showItemMenu(item);
        });


        // Pages from loadMore also come back through searchResult, where showFileList appends them
        // because the page number is past 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> mViewModel.loadMore());
    }

    @Override
    public MyFileSearchVM initViewModel() {
        return new ViewModelProvider(this).get(MyFileSearchVM.class);
    }

    @Override
    public void initViewObservable() {
        mDataBinding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter key arrives with actionId unspecified and a non-null event;
            // soft-keyboard actions usually pass a null event.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Filtering to ACTION_UP stops one Enter press from searching twice, once on key
                // down and once on key up.
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    AppUtils.hideKeyboard(MyFileSearchActivity.this);
                    // Old results are cleared before the query so they do not stay on screen while
                    // the new search loads.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mViewModel.refresh();
                }
                return true;
            } else {
                return false;
            }
        });
        mViewModel.searchResult.observe(this, myFileBean -> showFileList(myFileBean));
        mViewModel.successEvent.observe(this,success->{
            // The LiveData holds a Boolean, so the null check guards the unboxing in the
            // condition.
            if(success != null && success) {
                mViewModel.refresh();
            }
        });
        mViewModel.finishEvent.observe(this,finish->{
            // A null value is ignored, true reloads the list, and false shows the failure toast.
            if(finish!=null) {
                if(finish) {
                    mViewModel.refresh();
                }
                else {
                    ToastUtils.show("操作失败");
                }
            }
        });
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDialog(String content) {
        if(loadingDialog == null) {
            PopupInfo popupOptions = new PopupInfo();
            // Neither a tap outside nor the back key closes the loading popup; only dismissDialog
            // does.
            popupOptions.isDismissOnTouchOutside = popupOptions.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView loadingPopupView = new LoadingPopupView(MyFileSearchActivity.this,0);
            loadingPopupView.title = content;
            if (loadingPopupView.tv_title != null) {
                a.q(loadingPopupView);
            }
            loadingPopupView.popupInfo = popupOptions;
            loadingPopupView.show();
            loadingDialog = loadingPopupView;
        }else {
            loadingDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each popup still showing is dismissed here so none stays attached after the activity
        // goes away.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.smartDismiss();
        }
        if (itemMenuDialog != null && itemMenuDialog.isShow()) {
            itemMenuDialog.smartDismiss();
        }
        if (renameDialog != null && renameDialog.isShow()) {
            renameDialog.smartDismiss();
        }
        if (deleteDialog != null && deleteDialog.isShow()) {
            deleteDialog.smartDismiss();
        }
    }

    public final void showFileList(MyFileBean myFileBean) {
        // A null result marks load-more as failed and leaves the rows already shown unchanged.
        if (myFileBean == null) {
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        List<MyFileBean.RecordsBean> list = myFileBean.getRecords();
        // Page 1 replaces the list and later pages append. For example, with a total of 25 and
        // pages of 10, the sizes go 10, 20, then 25, and only the third page ends loading.
        if (mViewModel.getPageNum() == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // Using >= also ends loading at once when the total is 0 and the list is empty.
        if (adapter.getData().size() >= myFileBean.getTotal()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 菜单弹窗
     */
    public final void showItemMenu(MyFileBean.RecordsBean item) {
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.borderRadius = h_2.B(MyFileSearchActivity.this,20f);
        String fileName = item.getFileName();
        // The selection positions depend on this order: 0 opens rename and 1 opens delete
        // confirmation.
        String[] menuItems = new  String[]{"重命名","删除"};
        OnSelectListener selectListener = new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                if (position == 0) {
                    MyFileSearchActivity.showRenameDialog(MyFileSearchActivity.this, item);
                } else if (position == 1) {
                    MyFileSearchActivity.showDeleteConfirm(MyFileSearchActivity.this, item.getFileId());
                }
            }
        };
        BottomListPopupView bottomListPopupView = new BottomListPopupView(this,0,0);
        bottomListPopupView.title = fileName;
        bottomListPopupView.data = menuItems;
        bottomListPopupView.iconIds = null;
        // -1 leaves no row marked as checked.
        bottomListPopupView.checkedPosition = -1;
        bottomListPopupView.selectListener = selectListener;
        bottomListPopupView.popupInfo = popupOptions;
        bottomListPopupView.show();
        itemMenuDialog = bottomListPopupView;
    }

    /**
     * 重命名
     */
    public static void showRenameDialog(MyFileSearchActivity activity, MyFileBean.RecordsBean item) {
        // The id and name are captured now, so the dialog's callback renames this record even if
        // the list changes meanwhile.
        String fileId = item.getFileId();
        String currentName = item.getFileName();
        String requiredSuffix = item.getFileExt();
        PopupInfo popupOptions = new PopupInfo();
        MyFileCreateDirDialog dialog = new MyFileCreateDirDialog(activity, "重命名", "请输入重命名");
        dialog.defaultName = currentName;
        // The file's current extension is handed to the dialog as the required suffix for the new
        // name.
        dialog.requiredSuffix = requiredSuffix;
        dialog.listener = newFileName -> {
            // Only the entered name comes back from the dialog; it is paired with the captured id.
            activity.renameFile(fileId,newFileName);
        };
        dialog.popupInfo = popupOptions;
        dialog.show();
        activity.renameDialog = dialog;
    }

    /**
     * 删除二次确认
     */
    public static void showDeleteConfirm(MyFileSearchActivity activity, String fileId) {
        PopupInfo popupOptions = new PopupInfo();
        // Confirmation is handled by MyFileSearchConfirmListener, which receives this activity and
        // the file id.
        MyFileSearchConfirmListener listener = new MyFileSearchConfirmListener(activity,fileId);
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(activity, 0);
        confirmPopupView.title = null;
        confirmPopupView.content = "是否确认删除";
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = null;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = listener;
        // false keeps the cancel button visible next to confirm.
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = popupOptions;
        confirmPopupView.show();
        activity.deleteDialog = confirmPopupView;
    }

    public void renameFile(String fileId, String newFileName) {
        AppUtils.hideKeyboard(this);
        MyFileSearchVM viewModel = mViewModel;
        // doOnSubscribe hands the disposable to the view model, doFinally closes the loading
        // dialog after success or error, and the outcome goes to onRenameResponse or
        // onRenameError; addDisposable registers the subscription with the view model.
        viewModel.addDisposable(a.m(RetrofitClient.getApiService().renameFile(newFileName, fileId))
                .doOnSubscribe(disposable -> viewModel.onRenameSubscribe(disposable))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(response -> viewModel.onRenameResponse(response),
                        throwable -> viewModel.onRenameError(throwable)));
    }

    public final void downloadFile() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    // RxPermissions emits true here only when both storage permissions are
                    // granted.
                    if (aBoolean) {

                        String name = selectedFilename;
                        String path = h_2.E(MyFileSearchActivity.this)+"file/";
                        File file = new File(path, name);
                        // The canonical-path check rejects names that resolve outside the folder.
                        // For example, "../a.txt" lands in the parent of "file/", so the user sees
                        // the invalid-name toast.
                        if (!isInsideFolder(new File(path), file)) {
                            ToastUtils.show("文件名无效");
                            return;
                        }
                        // The folder is created on first use so createNewFile below has a parent
                        // directory.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // A file already present under this name is opened directly without
                        // downloading it again.
                        if (file.exists()) {
                            AppUtils.openFile(file, this);
                        } else {
                            try {
                                // An empty file is created before the request starts; an
                                // IOException here is only printed.
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ProgressDialog progressDialog = new ProgressDialog(this);
                            progressDialog.setMax(100);
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            progressDialog.setCanceledOnTouchOutside(false);
                            // Cancelling the progress dialog is handled by
                            // MyFileSearchCancelListener.
                            progressDialog.setOnCancelListener(new MyFileSearchCancelListener(this));
                            progressDialog.show();

                            // The request path ends with the stored file id, so the id saved at
                            // tap time selects what is fetched.
                            String url = "http://files.example:9527/storage-api/minio/get/" + selectedFileId;
                            GetRequest downloadRequest = new GetRequest(url, this, null, null, 0);
                            RequestCall downloadManager = new RequestCall(downloadRequest);
                            // The callback receives the folder, the name, the target file and the
                            // progress dialog it updates.
                            downloadManager.execute(new MyFileSearchDownloadCallback(this,path,name,file,progressDialog));
                        }

                    } else {
                        //用户手动授权失败
                        AppUtils.showPermissionDialog(MyFileSearchActivity.this, "我们需要存储权限才能使用，请授权");
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * The separator appended to the base stops a sibling folder from matching. For example,
     * "/x/file2/a" starts with "/x/file" but not with "/x/file/". If either canonical path cannot
     * be resolved, the answer is false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

}
