/*
 * Shows one maintenance record loaded by its id and, when the record's status is anything but "1",
 * lets the user attach up to 9 photos and submit feedback. initParam reads the id, initData
 * fetches the record into the ViewModel, and initViewObservable reacts to its detail, finishEvent
 * and submitEvent streams. Photos come from the camera or the picker through the two-entry
 * imageMenu, the static permission helpers and onActivityResult, which adds file paths to
 * pictureAdapter. On submit, the adapter's paths are compressed on an io thread and uploaded as a
 * multipart form, and the result goes back to the ViewModel; showDialog and dismissDialog share
 * loadingPopup throughout.
 */
package com.jw.smartcloud.activity.operation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.operation.callback.OperationActionListener;
import app.operation.callback.MediaScanListener;
import app.image.AppUtils;
import app.image.GlideImageLoader;
import app.image.ImageTransformParams;
import app.image.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import b.s.a.a;
import b.s.a.b_2;
import b.s.a.c_2;

import com.jw.smartcloud.adapter_common.SelectPictureAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.OperationDetailBean;
import com.jw.smartcloud.databinding.ActivityOperationDetailBinding;
import com.jw.smartcloud.viewmodel.operation.OperationDetailVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 功能描述：运维详情页面
 */
public class OperationDetailActivity extends BaseActivity<ActivityOperationDetailBinding, OperationDetailVM> {

    /**
     * Created lazily by showDialog and reused after that; closed by dismissDialog and again in
     * onDestroy if still showing.
     */
    public BasePopupView loadingPopup;
    /**
     * Stays null when the activity is started without extras; initData copies it into the
     * ViewModel before the detail request reads it.
     */
    public String operationId;

    /**
     * Built on the first showStatusMenu call and reused, so the four options are only created
     * once.
     */
    public BottomListPopupView statusMenu;
    /**
     * Set from the loaded record in showDetail; the value "1" puts the page into its read-only
     * layout.
     */
    public String status;

    public BottomListPopupView imageMenu;
    public SelectPictureAdapter pictureAdapter;
    /**
     * Set in takePhoto and read back in onActivityResult once request 102 returns, so it must
     * still hold the same Uri when the camera finishes.
     */
    public Uri photoUri;

    @Override
    public int initVariableId() {
        return 33;
    }

    @Override
    public int initContentView() {
        return 2131492941;
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Same "id" key that start writes.
            operationId = bundle.getString("id");
        }
    }

    /**
     * 启动方法
     *
     * @param mContext  上下文
     * @param operationId 运维记录的id
     */
    public static void start(Context mContext, String operationId) {
        Intent intent = new Intent(mContext, OperationDetailActivity.class);
        intent.putExtra("id", operationId);
        mContext.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        PopupInfo popupInfo = new PopupInfo();
        // The order of these entries is the order of positions that OperationActionListener
        // receives.
        String[] items = {"拍照", "从相册选择"};
        OperationActionListener clickListener = new OperationActionListener(this);
        BottomListPopupView menu = new BottomListPopupView(this, 0, 0);
        menu.title = null;
        menu.data = items;
        menu.iconIds = null;
        menu.checkedPosition = -1;
        menu.selectListener = clickListener;
        menu.popupInfo = popupInfo;
        imageMenu = menu;
        //设置一行显示3张
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The margin is subtracted before splitting the width three ways; for example a 1080 px
        // wide screen where dpToPx returns 96 gives (1080 - 96) / 3 = 328 px for each cell's width
        // and height.
        int itemSize = (dm.widthPixels - BindingAdapters.dpToPx(this, 32.0F)) / 3;
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        mDataBinding.listView.setNestedScrollingEnabled(false);
        //创建Picture适配器
        pictureAdapter = new SelectPictureAdapter(this, null);
        pictureAdapter.imageWidth = itemSize;
        pictureAdapter.imageHeight = itemSize;
        pictureAdapter.allowAdd = false;
        pictureAdapter.allowDel = false;
        // Same limit of 9 that pickImages checks by literal.
        pictureAdapter.maxCount = 9;
        mDataBinding.listView.setAdapter(pictureAdapter);
        //设置图片点击事件
        pictureAdapter.setOnItemClickListener(new SelectPictureAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the number of pictures is one past the last picture, which
                // opens the photo source menu; the isShow check keeps a second tap from reopening
                // it while visible.
                if (position == pictureAdapter.getData().size()) {
                    if (imageMenu != null && !imageMenu.isShow()) {
                        imageMenu.show();
                    }
                } else {
                    AppUtils.previewImages(OperationDetailActivity.this, pictureAdapter.getData(), position);
                }
            }
        });
        //监听图片删除的点击事件
        pictureAdapter.setOnItemDeletedListener(new SelectPictureAdapter.OnItemDeletedListener() {
            @Override
            public void onItemDeleted(int deletePosition) {
                //如果传递的position的范围在list内，移除对应位置,更新图片list
                if (deletePosition < pictureAdapter.pictures.size()) {
                    pictureAdapter.pictures.remove(deletePosition);
                    pictureAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 请求相机权限
     */
    public static void requestCameraPermission(OperationDetailActivity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // RxPermissions emits true only when every requested permission is granted, so refusing
        // either camera or storage shows the explanation dialog instead of opening the camera;
        // errors are just printed.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                context.takePhoto();
            } else {
                AppUtils.showPermissionDialog(context, "我们需要拍照和存储权限才能拍照，请授权");
            }
        }, Throwable::printStackTrace);
    }

    /**
     * 请求相册的权限
     */
    public static void requestStoragePermission(OperationDetailActivity context) {
        RxPermissions rxPermissions = new RxPermissions(context);
        // Only storage is requested here; on grant the picker opens through pickImages.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                context.pickImages();
            } else {
                AppUtils.showPermissionDialog(context, "我们需要存储权限才能打开相册，请授权");
            }
        }, Throwable::printStackTrace);
    }

    /**
     * 打开相机拍照
     */
    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri is stored in the field before launching so the result handler can resolve it,
        // because the camera writes into this Uri rather than returning the image in the result.
        photoUri = AppUtils.createImageUri(this, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 102 is the same value as REQUEST_CAMERA_CODE, which onActivityResult switches on.
        startActivityForResult(intent, 102);
    }

    private static final int REQUEST_CAMERA_CODE = 102;

    /**
     * 打开相册选择照片
     */
    public final void pickImages() {
        // For example, with 9 pictures held the toast is shown and nothing opens; with 4 held,
        // maxCount below becomes 5.
        if (pictureAdapter.getData().size() >= 9) {
            ToastUtils.show(String.format(Locale.getDefault(), "最多%d张图片哦", 9));
            return;
        }
        //最多选多少张
        int maxCount = 9 - pictureAdapter.getData().size();

        c_2 picker = new a(this).a(b_2.f());
        b.s.a.f.a.c_2 spec = picker.b_4;
        spec.c = true;
        spec.f = true;
        picker.c(maxCount);
        picker.a(new ImageTransformParams(320, 320, 5 * 1024 * 1024));
        int gridSize = getResources().getDimensionPixelSize(2131165380);
        spec.n = gridSize;
        spec.e = -1;
        picker.d(0.85f);
        // 加载图片
        spec.p = new GlideImageLoader();
        // 103 is the request code that the second case of onActivityResult handles.
        picker.b(103);
    }


    /**
     * 隐藏加载框
     */
    @Override
    public void dismissDialog() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        mViewModel.setTitleText("运维详情");
        // Must come before the request below, which reads viewModel.operationId.
        mViewModel.operationId = operationId;
        //请求接口查询
        OperationDetailVM viewModel = mViewModel;
        // The response passes through BindingAdapters.transformResponse and
        // StringFormatter.applySchedulers; the bean goes to onDetailLoaded, an error to
        // onDetailFailed, and the subscription is registered with the ViewModel through
        // addDisposable.
        viewModel.addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService()
                        .getOperationRecord(viewModel.operationId).compose(BindingAdapters::transformResponse))
                .subscribe(bean -> viewModel.onDetailLoaded((OperationDetailBean) bean),
                        throwable -> viewModel.onDetailFailed((Throwable) throwable)));
    }

    /**
     * 显示加载提示框
     */
    @Override
    public void showDialog(String hint) {
        // The hint is applied only when the popup is first built; later calls reshow the same
        // popup with its first title.
        if (loadingPopup == null) {
            PopupInfo popupInfo = new PopupInfo();
            LoadingPopupView view = new LoadingPopupView(this, 0);
            view.title = hint;
            // refreshTitle is only called once the title view exists.
            if (view.tv_title != null) {
                StringFormatter.refreshTitle(view);
            }
            view.popupInfo = popupInfo;
            view.show();
            loadingPopup = view;
        } else {
            loadingPopup.show();
        }
    }

    /**
     * ViewModel创建
     */
    @Override
    public OperationDetailVM initViewModel() {
        return new ViewModelProvider(this).get(OperationDetailVM.class);
    }

    /**
     * 观察ViewModel中的数据
     */
    @Override
    public void initViewObservable() {
        // Each new record redraws the page through showDetail.
        mViewModel.detail.observe(this, detail -> {
            showDetail(detail);
        });

        // The finish event only opens the status menu; the chosen text reaches the ViewModel from
        // the menu's listener.
        mViewModel.finishEvent.observe(this, event -> {
            //弹出列表选择
            showStatusMenu();
        });

        // The loading popup shown here is dismissed on compression failure via dismissDialog.
        mViewModel.submitEvent.observe(this, event -> {
            //显示加载框
            showDialog("");
            //选中的图片集合
            List<String> pirturePaths = pictureAdapter.getData();
            // With no pictures, compression and upload are skipped and the operation is submitted
            // with an empty list.
            if (pirturePaths.size() > 0) {
                //先对图片进行压缩处理，然后上传到服务器
                compressAndUpload(pirturePaths);
            } else {
                mViewModel.submitOperation(new ArrayList<>());
            }
        });
    }

    /**
     * 压缩并上传
     */
    public final void compressAndUpload(List<String> pirturePaths) {
        // observeOn(io) placed before the map makes the compression below run on an io thread
        // instead of the UI thread.
        Flowable source = Flowable.just(pirturePaths).observeOn(Schedulers.io());
        Function compressor = new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                List paths = (List) o;
                Luban.Builder builder = Luban.with(OperationDetailActivity.this);
                builder.setTargetDir(BindingAdapters.getCompressDir(OperationDetailActivity.this));
                builder.load(paths);
                // Luban's get() compresses synchronously and returns the output files, which the
                // subscriber casts to List<File>.
                return builder.get();
            }
        };
        ObjectHelper.requireNonNull(compressor, "mapper is null");
        // Switching back to the main thread lets uploadFiles and the error handler touch the UI.
        Flowable compressed = new FlowableMap<>(source, compressor).observeOn(AndroidSchedulers.mainThread());
        // The error path dismisses the loading popup itself, because no upload callback will run
        // after a compression failure.
        compressed.subscribe(files -> uploadFiles((List<File>) files), throwable -> {
            Logger.e("throwable=" + ((Throwable) throwable).getMessage());
            dismissDialog();
            ToastUtils.show("图片压缩出错，上传失败");
        });
    }

    /**
     * 上传多张图片
     */
    public void uploadFiles(List<File> files) throws Exception {
        OperationDetailVM viewModel = mViewModel;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Every file becomes its own part under the same field name "files"; three compressed
            // images give three "files" parts plus the single "type" part added below.
            builder.addFormDataPart("files", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        builder.addFormDataPart("type", "21");
        // Only the list of parts is passed on; success goes to onUploadSuccess and failure to
        // onUploadFailed on the ViewModel.
        viewModel.addDisposable(StringFormatter.applySchedulers(ApiRepository.getInstance()
                        .uploadFiles(builder.build().parts()).compose(BindingAdapters::transformResponse))
                .subscribe(result -> viewModel.onUploadSuccess(result),
                        throwable -> viewModel.onUploadFailed((Throwable) throwable)));
    }

    /**
     * 选择完成结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                if (resultCode == RESULT_OK) {
                    // Resolves the Uri that takePhoto stored; the path is added to the adapter
                    // even before the empty check below.
                    String resultFilePath = AppUtils.getPathFromUri(this, photoUri);
                    pictureAdapter.addItem(resultFilePath);

                    //下面这句是把我们的照片加入到手机系统的相册中
                    if (!TextUtils.isEmpty(resultFilePath)) {
                        try {
                            // Scan failures are only logged, so the picture already added to the
                            // adapter stays.
                            MediaScannerConnection.scanFile(this,
                                    new String[]{resultFilePath}, null, new MediaScanListener(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.e("MediaScannerConnection scanFile failed:", e);
                        }
                    }
                }
                break;

            case 103:
                if (resultCode == RESULT_OK) {
                    // Without result data there is no selection to read, so the method returns
                    // after the toast.
                    if (data == null) {
                        ToastUtils.show("添加图片失败");
                        return;
                    }
                    // Each selected Uri is resolved to a file path and appended in selection
                    // order.
                    List<Uri> mSelected = data.getParcelableArrayListExtra("extra_result_selection");
                    for (int i = 0; i < mSelected.size(); i++) {
                        //根据Uri获取图片的文件的绝对路径
                        String realFilePath = AppUtils.getPathFromUri(this, mSelected.get(i));
                        //将选择的图片加载到适配器
                        pictureAdapter.addItem(realFilePath);
                    }
                }
                break;
        }
    }

    //显示详情内容
    public final void showDetail(OperationDetailBean bean) {
        status = bean.getStatus();
        // Status "1" disables the feedback input, clears the hints, hides the container and shows
        // the record's stored images instead.
        if ("1".equals(status)) {
            mDataBinding.titleText.setHint("");
            mDataBinding.searchInput.setHint("");
            mDataBinding.searchInput.setEnabled(false);
            mDataBinding.containerLayout.setVisibility(View.GONE);
            //展示已有的图片
            List<String> pictures = new ArrayList<>();
            List<OperationDetailBean.ImagesBean> items = bean.getImages();
            // Collects each image's attach URL in the order the record lists them.
            for (OperationDetailBean.ImagesBean item : items) {
                pictures.add(item.getAttachUrl());
            }
            if (pictures.size() != 0) {
                pictureAdapter.allowAdd = false;
                pictureAdapter.allowDel = false;
                //加载图片
                pictureAdapter.getData().clear();
                // remaining is the free space below maxCount; with an empty list, maxCount 9 and
                // 12 URLs, remaining is 9 and subList(0, 9) keeps only the first nine.
                int remaining = pictureAdapter.maxCount - pictureAdapter.pictures.size();
                if (pictures.size() <= remaining) {
                    pictureAdapter.pictures.addAll(pictures);
                } else {
                    pictureAdapter.pictures.addAll(pictures.subList(0, remaining));
                }
                pictureAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other status enables input and lets the user add and delete pictures.
            mDataBinding.titleText.setHint("请点击选择");
            mDataBinding.searchInput.setEnabled(true);
            mDataBinding.searchInput.setHint("请输入您的反馈");
            mDataBinding.containerLayout.setVisibility(View.VISIBLE);
            pictureAdapter.allowAdd = true;
            pictureAdapter.allowDel = true;
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示状态选项
     */
    public final void showStatusMenu() {
        if (statusMenu == null) {
            PopupInfo popupInfo = new PopupInfo();
            String[] items = {"设备维修", "设备换新", "设备过期", "其他"};
            OnSelectListener clickListener = new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Only the label text is stored in dealTypeStr; the position is ignored.
                    mViewModel.dealTypeStr.set(text);
                }
            };
            BottomListPopupView menu = new BottomListPopupView(this, 0, 0);
            menu.title = null;
            menu.data = items;
            menu.iconIds = null;
            menu.checkedPosition = -1;
            menu.selectListener = clickListener;
            menu.popupInfo = popupInfo;
            statusMenu = menu;
        }

        statusMenu.show();
    }

    //释放资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popups still on screen are closed with smartDismiss when the activity is destroyed.
        if (imageMenu != null && imageMenu.isShow()) {
            imageMenu.smartDismiss();
        }
        if (statusMenu != null && statusMenu.isShow()) {
            statusMenu.smartDismiss();
        }
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }
}
