/*
 * Runs the personal-details screen: it loads the user's info, shows a public/non-public icon next
 * to the name, and lets the user replace their avatar and ask to cancel their account. The avatar
 * flow starts with the media dialog built in initView, which opens each time the view model's
 * refreshEvent fires. A camera shot (request 100) or a picked image (request 101) is cropped by
 * UCrop into a new file, and the crop output is then compressed if needed and uploaded as a
 * multipart form through the view model. The instance fields sourceUri, croppedUri and
 * loadingPopup carry state between these calls. The static hasSubmitted decides what closeEvent
 * does.
 */
package com.jw.smartcloud.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.ui.listener.mine.PersonalDetailsAlbumErrorConsumer;
import app.ui.listener.mine.PersonalDetailsAlbumPermissionConsumer;
import app.ui.listener.mine.PersonalDetailsCameraErrorConsumer;
import app.ui.listener.mine.PersonalDetailsCameraPermissionConsumer;
import app.ui.listener.mine.PersonalDetailsCancelListener;
import app.ui.listener.mine.PersonalDetailsMediaScanListener;
import app.ui.listener.mine.PersonalDetailsOkListener;
import app.image.AppUtils;
import app.image.GlideImageLoader;
import app.image.ImageTransformParams;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.data.LiveEventBus;
import data.api.ApiRepository;
import com.lxj.xpopup.core.PopupInfo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import b.s.a.a;
import b.s.a.b_2;
import b.s.a.c_2;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.bean.UserInformationBean;
import com.jw.smartcloud.databinding.ActivityPersonalDetailsBinding;
import com.jw.smartcloud.dialog.SelectMediaFileDialogFragment;
import com.jw.smartcloud.viewmodel.mine.PersonalDetailsVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalDetailsActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance in the process and outlives this activity. Only
     * the confirm button of the cancel-account popup sets it, and once it is true closeEvent shows
     * a toast instead of the popup again.
     */
    public static boolean hasSubmitted;
    /**
     * Holds the image to crop. openCamera sets it before launching the camera, because case 100
     * reads the photo back from here and not from the result intent. Case 101 sets it from the
     * picker result.
     */
    public Uri sourceUri;
    /**
     * Destination of the current crop, replaced with a new file from createCropFile before each
     * crop.
     */
    public Uri croppedUri;
    /**
     * Built once in initView and shown again on every refreshEvent.
     */
    public SelectMediaFileDialogFragment mediaFileDialog;
    /**
     * Created lazily by showDialog and reused afterwards; stays null until the first showDialog
     * call, which dismissDialog and onDestroy both check for.
     */
    public BasePopupView loadingPopup;

    // 选择头像弹窗的两个按钮和相册权限回调
    public static void requestWriteStoragePermission(PersonalDetailsActivity activity) {
        requestAlbumPermission(activity);
    }

    public static void requestCameraPermissions(PersonalDetailsActivity activity) {
        requestCameraPermission(activity);
    }

    public static void openGalleryPicker(PersonalDetailsActivity activity) {
        openAlbum(activity);
    }

    public static void requestAlbumPermission(PersonalDetailsActivity activity) {
        // RxPermissions emits a single Boolean once the user answers. The album consumer gets it,
        // and the error consumer gets any failure of the request.
        new RxPermissions(activity).request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new PersonalDetailsAlbumPermissionConsumer(activity), new PersonalDetailsAlbumErrorConsumer(activity));
    }

    public static void requestCameraPermission(PersonalDetailsActivity activity) {
        // The three permissions are asked for together, so the single Boolean passed to the camera
        // consumer is true only if all three were granted.
        new RxPermissions(activity)
                .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new PersonalDetailsCameraPermissionConsumer(activity), new PersonalDetailsCameraErrorConsumer(activity));
    }

    public static void openCamera(PersonalDetailsActivity activity) {
        // The Uri must be stored on the activity before the camera starts; the "output" extra
        // tells the camera app to write the photo there.
        activity.sourceUri = AppUtils.createImageUri(activity, null);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", activity.sourceUri);
        intent.addFlags(1);
        // Request code 100 routes the result to the camera case in onActivityResult.
        activity.startActivityForResult(intent, 100);
    }

    // Opens the image picker for a single image
    public static void openAlbum(PersonalDetailsActivity activity) {
        // Builds the picker request through a chain of builder calls on selectionCreator; the spec
        // fields below are set directly on its b_4 member.
        c_2 selectionCreator = new a(activity).a(b_2.f());
        b.s.a.f.a.c_2 selectionSpec = selectionCreator.b_4;
        selectionSpec.c = true;
        selectionSpec.f = true;
        selectionCreator.c(1);
        selectionCreator.a(new ImageTransformParams(320, 320, 5242880));
        int gridSize = activity.getResources().getDimensionPixelSize(2131165380);
        b.s.a.f.a.c_2 gridSpec = selectionCreator.b_4;
        gridSpec.n = gridSize;
        gridSpec.e = -1;
        selectionCreator.d(0.85F);
        GlideImageLoader imageLoader = new GlideImageLoader();
        selectionCreator.b_4.p = imageLoader;
        // Launches the picker with request code 101, which onActivityResult handles as the album
        // case.
        selectionCreator.b(101);
    }

    @Override
    public void dismissDialog() {
        // The null check covers a screen where showDialog never ran; the isShow check avoids
        // dismissing a popup that is already hidden.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Sets the title and starts the first user-info load; later reloads come from the
     * "personal_details_change" bus event observed in initViewObservable.
     */
    @Override
    public void initData() {
        ((PersonalDetailsVM) mViewModel).setTitleText("个人信息");
        ((PersonalDetailsVM) mViewModel).loadUserInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SelectMediaFileDialogFragment dialogFragment = new SelectMediaFileDialogFragment();
        // Each listener receives this activity; they are the two click handlers of the media
        // dialog.
        PersonalDetailsCancelListener takePictureListener = new PersonalDetailsCancelListener(this);
        dialogFragment.takePictureText = "";
        dialogFragment.onTakePictureClickListener = takePictureListener;
        PersonalDetailsOkListener galleryListener = new PersonalDetailsOkListener(this);
        dialogFragment.galleryText = "从手机相册选择";
        dialogFragment.onGalleryClickListener = galleryListener;
        mediaFileDialog = dialogFragment;
    }

    @Override
    public int initVariableId() {
        return 39;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_personal_details;
    }

    @Override
    public BaseViewModel initViewModel() {
        // The provider is scoped to this activity, so the same PersonalDetailsVM instance is
        // returned across configuration changes.
        return new ViewModelProvider(this).get(PersonalDetailsVM.class);
    }

    @Override
    public void initViewObservable() {
        ((PersonalDetailsVM) mViewModel).userInfo.observe(this, this::updatePublicIcon);
        ((PersonalDetailsVM) mViewModel).refreshEvent.observe(this, unused -> mediaFileDialog.show(getSupportFragmentManager(), ""));
        // Any post to the "personal_details_change" channel while this screen is alive reloads the
        // user info, so the name icon refreshes through the userInfo observer.
        LiveEventBus.Holder.INSTANCE.with("personal_details_change").observe(this, o -> ((PersonalDetailsVM) mViewModel).loadUserInfo());
        ((PersonalDetailsVM) mViewModel).closeEvent.observe(this, v -> {
            // The first close request opens the confirmation popup; once it has been confirmed,
            // later requests only show a toast.
            if (!hasSubmitted) {
                showCancelAccountDialog();
            } else {
                ToastUtils.show("您已提交申请");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    Uri sourceUri1 = sourceUri;
                    // Each crop gets a new timestamped destination file, so earlier crop outputs
                    // are not reused as input.
                    croppedUri = Uri.fromFile(createCropFile());
                    startCrop(sourceUri, croppedUri);
                    // The crop has already been started at this point. The media scan runs
                    // alongside it, and a failing scan is only logged, so the crop is not
                    // affected.
                    String path = AppUtils.getPathFromUri(this, sourceUri1);
                    if (!TextUtils.isEmpty(path)) {
                        MediaScannerConnection.OnScanCompletedListener listener = new PersonalDetailsMediaScanListener(this);
                        try {
                            MediaScannerConnection.scanFile(this, new String[]{path}, null, listener);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Logger.e("MediaScannerConnection scanFile failed:", ex);
                        }
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first selected Uri is used. A missing or empty list leaves
                    // sourceUri unchanged and starts no crop.
                    List<Uri> uris = data.getParcelableArrayListExtra("extra_result_selection");
                    if (uris != null && uris.size() > 0) {
                        sourceUri = uris.get(0);
                        croppedUri = Uri.fromFile(createCropFile());
                        startCrop(sourceUri, croppedUri);
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // Nothing is uploaded unless the crop returned an output Uri; a crop error is only
                // logged.
                if (resultCode == UCrop.RESULT_ERROR && data != null) {
                    Logger.e("cropError = " + UCrop.getError(data));
                    break;
                }
                if (data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // The loading popup appears before the possibly slow compression step.
                        showDialog("");
                        String fileStringPath = AppUtils.getPathFromUri(PersonalDetailsActivity.this, resultUri);
                        String fileName = fileStringPath.substring(fileStringPath.lastIndexOf("/") + 1);
                        File image = new File(fileStringPath);
                        // A missing path or a non-file gives -1, which skips compression, so the
                        // crop output is uploaded as it is. For example, a 2,500,000-byte crop
                        // exceeds 1,048,576 and is compressed.
                        long fileSize = image.exists() && image.isFile() ? image.length() : -1L;
                        if (fileSize > 1024 * 1024) { //大于1M压缩
                            // Each compressed copy is named by the current time in milliseconds,
                            // inside a "thumbnail" folder under the directory returned by h_2.E.
                            String savePath = b.j.d.a.a.a.c.h_2.E(PersonalDetailsActivity.this) + "thumbnail" + File.separator + System.currentTimeMillis() + ".jpg";
                            int degree = 0;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode returns no bitmap and only fills outWidth and
                            // outHeight, which the scale calculation needs.
                            options.inJustDecodeBounds = true;
                            Bitmap mBitmap = BitmapFactory.decodeFile(fileStringPath, options);
                            int h = 800;
                            int w = 480;
                            int imageHeight = options.outHeight;
                            int imageWidth = options.outWidth;
                            int scale = 1;
                            // For example, a 3000x4000 image gives heightScale round(4000/800)=5
                            // and widthScale round(3000/480)=6, so the smaller value, 5, is used.
                            // BitmapFactory treats inSampleSize as a power of two, so 5 decodes at
                            // 1/4, about 750x1000. Images within 480x800 keep scale 1.
                            if (imageHeight > h || imageWidth > w) {
                                int heightScale = Math.round((float) imageHeight
                                        / (float) h);
                                int widthScale = Math.round((float) imageWidth
                                        / (float) w);
                                scale = heightScale < widthScale ? heightScale
                                        : widthScale;
                            }
                            options.inSampleSize = scale;
                            options.inJustDecodeBounds = false;
                            mBitmap = BitmapFactory.decodeFile(fileStringPath, options);
                            try {
                                // EXIF is read from the crop output. An IOException leaves degree
                                // at 0, so the bitmap is not rotated.
                                ExifInterface mExifInterface = new ExifInterface(fileStringPath);
                                int orientation = mExifInterface
                                        .getAttributeInt(
                                                ExifInterface.TAG_ORIENTATION,
                                                ExifInterface.ORIENTATION_NORMAL);
                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        degree = 90;
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        degree = 180;
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        degree = 270;
                                        break;
                                    default:
                                        break;
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Rotation builds a new bitmap. It is skipped when the decode returned
                            // null.
                            if (degree != 0 && mBitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(degree);
                                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0,
                                        mBitmap.getWidth(),
                                        mBitmap.getHeight(), matrix, true);
                            }
                            File file = new File(savePath);
                            boolean compressed = false;
                            try {
                                // The thumbnail folder is created on first use; a file already at
                                // this path is deleted so the new JPEG replaces it.
                                if (!file.exists()) {
                                    File dir = file.getParentFile();
                                    dir.mkdirs();
                                } else {
                                    file.delete();
                                }
                                // The image is saved at quality 50. If saving fails, the upload
                                // below sends the crop output instead.
                                try (FileOutputStream outputStream = new FileOutputStream(
                                        file)) {
                                    compressed = mBitmap.compress(
                                            Bitmap.CompressFormat.JPEG, 50,
                                            outputStream);
                                }
                            } catch (Exception ignored) {
                                compressed = false;
                            }
                            // image points to the compressed copy only when compress reported
                            // success. A null bitmap makes compress throw, and the catch above
                            // then leaves compressed false.
                            if (compressed) {
                                image = new File(file.getPath());
                            }
                        }

                        PersonalDetailsVM personalDetailsVM = (PersonalDetailsVM) mViewModel;
                        // The form carries the image under "file", named after whichever file is
                        // uploaded, plus a "type" field with the value 13.
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        builder.addFormDataPart("file", image.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), image));
                        builder.addFormDataPart("type", "13");
                        ApiRepository.getInstance();
                        List<MultipartBody.Part> parts = builder.build().parts();
                        // The subscription is handed to the view model through addDisposable. The
                        // parsed UploadFileResultBean goes to onUploadFileSuccess, and any error
                        // goes to handleError.
                        personalDetailsVM.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().uploadAccountFile(parts).compose(b.j.d.a.a.a.c.h_2::c0))
                                .subscribe(result -> personalDetailsVM.onUploadFileSuccess((UploadFileResultBean) result),
                                        throwable -> personalDetailsVM.handleError((Throwable) throwable)));
                    }
                }
                break;
            case UCrop.RESULT_ERROR:
                final Throwable cropError = UCrop.getError(data);
                Logger.e("cropError = " + cropError);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing when the activity is destroyed is closed with smartDismiss.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }

    public final void startCrop(Uri source, Uri destination) {
        // The crop screen opens with a square 9:9 frame, but freestyle cropping lets the user
        // resize it. The result comes back under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(source, destination);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(getResources().getColor(R.color.app_blue));
        options.setStatusBarColor(getResources().getColor(R.color.app_blue));
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(9, 9)
                .start(this, UCrop.REQUEST_CROP);
    }

    public final File createCropFile() {
        // The name is CROP_IMG_ followed by the time as yyyyMMddHHmmss, so two calls within the
        // same second produce the same file name.
        String dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(System.currentTimeMillis());
        String fileName = String.format(Locale.getDefault(), "CROP_IMG_%s.jpg", dateFormat);
        // The file lives in the directory returned by h_2.F; only its parent folder is created
        // here, and the file itself is left for UCrop to write.
        File image = new File(b.j.d.a.a.a.c.h_2.F(this), fileName);
        File parentFile = image.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        return image;
    }

    @Override
    public void showDialog(String message) {
        // The message is applied only when the popup is first created; later calls reuse that
        // popup and ignore the message they are given.
        if (loadingPopup == null) {
            PopupInfo popupInfo = new PopupInfo();
            LoadingPopupView loadingView = new LoadingPopupView(this, 0);
            loadingView.title = message;
            if (loadingView.tv_title != null) {
                b.c.a.a.a.q(loadingView);
            }
            loadingView.popupInfo = popupInfo;
            loadingView.show();
            loadingPopup = loadingView;
        } else {
            loadingPopup.show();
        }
    }

    public final void updatePublicIcon(UserInformationBean bean) {
        // A null isPublic leaves the current icon in place. The value 0 selects one drawable and
        // any other value selects the other.
        if (bean.getIsPublic() != null) {
            if (bean.getIsPublic() == 0) {
                ((ActivityPersonalDetailsBinding) mDataBinding).nameText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_selector_state_permission_are
                ), null, null, null);
            } else {
                ((ActivityPersonalDetailsBinding) mDataBinding).nameText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.mine_selector_state_permission
                ), null, null, null);
            }
        }
    }

    public final void showCancelAccountDialog() {
        PopupInfo popupInfo = new PopupInfo();
        // Only the confirm button sets hasSubmitted and shows the reply toast; cancelling leaves
        // the flag false, so the popup can be opened again.
        com.lxj.xpopup.interfaces.OnConfirmListener confirmListener = new com.lxj.xpopup.interfaces.OnConfirmListener() {
            @Override
            public void onConfirm() {
                hasSubmitted = true;
                ToastUtils.show("我们将会在15个工作日内回复您的请求");
            }
        };
        ConfirmPopupView popup = new ConfirmPopupView(this, 0);
        popup.title = "提示";
        popup.content = "确认要注销账号？";
        popup.hint = null;
        popup.cancelText = null;
        popup.confirmText = null;
        popup.cancelListener = null;
        popup.confirmListener = confirmListener;
        // The cancel button stays visible; its texts and listener are left null, so no cancel
        // callback runs.
        popup.isHideCancel = false;
        popup.popupInfo = popupInfo;
        popup.show();
    }

}
