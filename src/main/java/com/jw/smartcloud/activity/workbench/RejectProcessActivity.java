/*
 * Rejects one process task identified by a taskId from the launching intent's extras, sending a
 * trimmed remark and up to three optional pictures. Pictures are added through a
 * storage-permission request and a picker whose results return in onActivityResult and are
 * appended to the grid adapter. On submit with no pictures, submitReject runs at once with an
 * empty URL string. With pictures, compressAndUpload opens the loading popup, compresses the
 * pictures on the io scheduler and passes the files to uploadFiles on the main thread. The
 * submission then continues when an "upload_file_success" bus event delivers the URL string to
 * submitReject.
 */
package com.jw.smartcloud.activity.workbench;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.orhanobut.logger.Logger;
import b.s.a.c_2;

import app.data.LiveEventBus;
import app.net.RetrofitClient;
import data.api.ApiRepository;
import app.image.AppUtils;
import app.image.GlideImageLoader;
import app.image.ImageTransformParams;
import app.image.ToastUtils;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter_common.SelectPictureAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.databinding.ActivityRejectProcessBinding;
import com.jw.smartcloud.viewmodel.workbench.RejectProcessVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import com.lxj.xpopup.core.PopupInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RejectProcessActivity extends BaseActivity<ActivityRejectProcessBinding, RejectProcessVM> {

    public String taskId;

    public BasePopupView loadingPopup;

    public SelectPictureAdapter pictureAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_reject_process;
    }

    @Override
    public int initVariableId() {
        return 41;
    }

    @Override
    public void initParam() {
        // Reads "taskId" from the extras Bundle, so the launcher must supply extras that contain
        // it.
        taskId = getIntent().getExtras().getString("taskId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel.setTitleText("驳回");
        mViewModel.setRightText("确定");
        // Title bar reads "Reject", and its right-hand "Confirm" action is made visible.
        mViewModel.setRightTextVisible(View.VISIBLE);

        //配置recyclerView
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        pictureAdapter = new SelectPictureAdapter(this, null);
        // maxCount 3 matches the three-picture limit that pickPictures enforces.
        pictureAdapter.maxCount = 3;
        mDataBinding.recyclerView.setAdapter(pictureAdapter);

        pictureAdapter.setOnItemClickListener(position -> {
            AppUtils.hideKeyboard(this);
            // The position one past the last picture is the add cell. With 2 pictures, positions 0
            // and 1 open the preview and position 2 opens the picker.
            if (position == pictureAdapter.getData().size()) {
                pickPictures();
            } else {
                //查看大图
                AppUtils.previewImages(this, pictureAdapter.getData(), position);
            }
        });

        pictureAdapter.setOnItemDeletedListener(this::removePicture);

    }

    @Override
    public RejectProcessVM initViewModel() {
        return new ViewModelProvider(this).get(RejectProcessVM.class);
    }

    @Override
    public void initViewObservable() {

        //提交
        mViewModel.submitEvent.observe(this, view -> {
            String remark = mDataBinding.inputEdit.getText().toString().trim();
            // With pictures, the submission continues asynchronously from the bus observer below.
            // Without pictures, it goes straight out with an empty URL string, so no "files" entry
            // is sent.
            if (pictureAdapter.getData().size() > 0) {
                compressAndUpload(pictureAdapter.getData());
                return;
            } else {
                submitReject("");
            }
        });
        // 底部按钮与标题栏的确定一样提交
        mViewModel.rejectEvent.observe(this, view -> mViewModel.onRightTextClicked());

        // An empty or null URL string counts as failure: it shows "file reception error" and
        // closes the popup that compressAndUpload opened. Any other string is passed on as the
        // files value.
        LiveEventBus.Holder.INSTANCE.<String>get("upload_file_success").observe(this, urls -> {
            if (TextUtils.isEmpty(urls)) {
                ToastUtils.show("文件接收错误");
                dismissDialog();
            } else {
                submitReject(urls);
            }

        });
    }

    /**
     * 压缩图片
     *
     * @param list 图片绝对路径
     */
    public final void compressAndUpload(List<String> list) {
        // Emits the whole list as a single item, so Luban compresses all paths in one call.
        // observeOn(io) makes that mapping run off the main thread.
        showDialog("");
        Flowable source = Flowable.just(list).observeOn(Schedulers.io());
        Function compressor = new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                List paths = (List) o;
                Luban.Builder builder = Luban.with(RejectProcessActivity.this);
                builder.setTargetDir(BindingAdapters.getCompressDir(RejectProcessActivity.this));
                builder.load(paths);
                return builder.get();
            }
        };
        // FlowableMap is built directly instead of through map(), so the null check on the mapper
        // is done here.
        ObjectHelper.requireNonNull(compressor, "mapper is null");
        // Results are moved back to the main thread before uploadFiles runs.
        Flowable compressed = new FlowableMap<>(source, compressor).observeOn(AndroidSchedulers.mainThread());
        // A compression failure is logged, the popup is closed and the toast "picture compression
        // error, upload failed" is shown, so no upload or submission happens.
        compressed.subscribe(files -> uploadFiles((List<File>) files), throwable -> {
            Logger.e("throwable=" + throwable);
            dismissDialog();
            ToastUtils.show("图片压缩出错，上传失败");
        });
    }

    /**
     * 上传文件
     *
     * @param files 文件
     */
    public void uploadFiles(List<File> files) throws Exception {
        // Puts every compressed file into one multipart form, each file as a "files" part under
        // its own name, plus a fixed "type" field.
        RejectProcessVM viewModel = mViewModel;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            builder.addFormDataPart("files", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        builder.addFormDataPart("type", "15");
        // The form parts go to the repository's upload call. Success reaches onUploadSuccess and
        // failure reaches onUploadError, with the subscription tracked by the view model.
        viewModel.addDisposable(b.c.a.a.a.m(ApiRepository.getInstance().uploadFiles(builder.build().parts())
                        .compose(BindingAdapters::transform))
                .subscribe(result -> viewModel.onUploadSuccess(result), throwable -> viewModel.onUploadError(throwable)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 101 matches the value pickPictures passes to the picker, and -1 is
        // Activity.RESULT_OK. Each returned Uri is resolved to a file path and appended, so
        // picking 2 with 1 already present gives 3.
        if (requestCode == 101 && resultCode == -1) {
            List<Uri> selectList = data.getParcelableArrayListExtra("extra_result_selection");
            for (int i = 0; i < selectList.size(); i++) {
                String path = AppUtils.getPathFromUri(this, selectList.get(i));

                //更新UI
                pictureAdapter.addItem(path);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }

    public void removePicture(int position) {
        //更新UI
        SelectPictureAdapter adapter = pictureAdapter;
        // Positions past the end are ignored. notifyDataSetChanged rebinds the whole grid, which
        // also shifts the add cell.
        if (position < adapter.paths.size()) {
            adapter.paths.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismissDialog() {
        // Dismisses only a popup that exists and is showing.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void showDialog(String title) {
        // Built once with outside-touch and back-key dismissal disabled, then reused; a later
        // title is not applied to the existing popup.
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView view = new LoadingPopupView(this, 0);
            view.title = title;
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

    public final void pickPictures() {
        // The picker opens only after storage permission is granted; a denial shows an explanation
        // dialog instead.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Enforces the three-picture limit with a toast. Otherwise it asks only
                        // for the remaining slots: 1 picture already present gives 2.
                        if (pictureAdapter.getData().size() >= 3) {
                            ToastUtils.show(String.format(Locale.getDefault(), "最多%d张图片哦", 3));
                        } else {
                            // 进入相册
                            int selectImageCount = 3 - pictureAdapter.getData().size();
                            c_2 picker = new b.s.a.a(this).a(b.s.a.b_2.f());
                            picker.b_4.c = true;
                            picker.b_4.f = true;
                            picker.c(selectImageCount);
                            picker.a(new ImageTransformParams(320, 320, 5242880));
                            int spacing = getResources().getDimensionPixelSize(2131165380);
                            picker.b_4.n = spacing;
                            picker.b_4.e = -1;
                            picker.d(0.85F);
                            picker.b_4.p = new GlideImageLoader();
                            // The value 101 passed here is the same one onActivityResult compares
                            // requestCode against.
                            picker.b(101);
                        }
                    } else {
                        AppUtils.showPermissionDialog(this, "我们需要存储权限才能打开相册，请授权");
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 提交驳回流程
     */
    public final void submitReject(String urls) {
        // The remark is read and trimmed at submission time, so edits made during compression and
        // upload are included.
        String remark = mDataBinding.inputEdit.getText().toString().trim();

        ProcessParam processParam = new ProcessParam();
        processParam.setTaskId(taskId);

        HashMap<String, String> paramValueMap = new HashMap<>();
        paramValueMap.put("remark", remark);
        // The "files" key is sent only when a non-empty URL string came from the upload path.
        if (!TextUtils.isEmpty(urls)) {
            paramValueMap.put("files", urls);
        }
        processParam.setParamValueMap(paramValueMap);

        RejectProcessVM viewModel = mViewModel;
        // obtains the repository instance before the request is made
        ApiRepository.getInstance();
        // The task ID and the remark/files map are serialised into the request body for the
        // turn-down call. Its success and error results go to the view model's onRejectSuccess and
        // onRejectError.
        RequestBody body = BindingAdapters.toRequestBody(processParam);
        viewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().turnDownInstance(body))
                .subscribe(response -> viewModel.onRejectSuccess(response), throwable -> viewModel.onRejectError(throwable)));
    }
}
