/*
 * A bottom sheet of up to four media actions plus cancel, with its rows bound by ButterKnife.
 * onCreateView copies the two caller-set listeners into the ones the click handler uses. A row
 * shows only when its listener is present, and its text can be replaced. The two video rows are
 * always hidden. A tap on a row calls its listener with the dialog and a button code and then
 * dismisses. The Unbinder returned by bind() is released in onDestroyView.
 */
package com.jw.smartcloud.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jw.smartcloud.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 选择图片和视频的弹窗
 */

public class SelectMediaFileDialogFragment extends DialogFragment {

    @BindView(R.id.tv_take_picture)
    public TextView tvTakePicture;
    @BindView(R.id.tv_gallery)
    public TextView tvGallery;
    @BindView(R.id.tv_record_video)
    public TextView tvRecordVideo;
    @BindView(R.id.tv_select_video)
    public TextView tvSelectVideo;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    /**
     * Kept from onCreateView so that onDestroyView can release the bindings; unbind() throws if it
     * is called a second time.
     */
    public Unbinder unbinder;


    /**
     * 拍照
     */
    public DialogInterface.OnClickListener takePictureListener;
    /**
     * 相册选取
     */
    public DialogInterface.OnClickListener galleryListener;
    /**
     * 拍摄
     */
    private DialogInterface.OnClickListener recordVideoListener;
    /**
     * 选择视频
     */
    private DialogInterface.OnClickListener shootingListener;

    /**
     * Optional labels; null or empty keeps the text from the layout.
     */
    public CharSequence takePictureText;
    public CharSequence galleryText;

    /**
     * The screens set these two; onCreateView takes them over as takePictureListener and
     * galleryListener.
     */
    public DialogInterface.OnClickListener onTakePictureClickListener;
    public DialogInterface.OnClickListener onGalleryClickListener;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        View view = inflater.inflate(R.layout.dialog_media_file_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The copies are taken each time the view is created, so listeners changed after that take
        // effect only the next time the view is created.
        takePictureListener = onTakePictureClickListener;
        galleryListener = onGalleryClickListener;

        if (takePictureListener != null) {
            tvTakePicture.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(takePictureText)) {
                tvTakePicture.setText(takePictureText);
            }
        } else {
            tvTakePicture.setVisibility(View.GONE);
        }

        if (galleryListener != null) {
            tvGallery.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(galleryText)) {
                tvGallery.setText(galleryText);
            }
        } else {
            tvGallery.setVisibility(View.GONE);
        }

        tvRecordVideo.setVisibility(View.GONE);
        tvSelectVideo.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // When the fragment is not attached to an activity it returns early, leaving the
            // window at its default size and position.
            if (getActivity() == null) return;
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Full width, with the height fitted to the visible rows and the window anchored to
            // the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }


    @OnClick({R.id.tv_take_picture, R.id.tv_gallery, R.id.tv_record_video, R.id.tv_select_video, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picture passes BUTTON_POSITIVE and gallery passes BUTTON_NEGATIVE, so a single
            // shared listener can tell the two apart. Each of these rows is visible only when its
            // listener is non-null.
            case R.id.tv_take_picture:
                if (getDialog() != null)
                    takePictureListener.onClick(getDialog(),DialogInterface.BUTTON_POSITIVE);
                // Runs even when getDialog() is null, in which case the listener call is skipped.
                dismiss();
                break;
            case R.id.tv_gallery:
                if (getDialog() != null)
                    galleryListener.onClick(getDialog(),DialogInterface.BUTTON_NEGATIVE);
                dismiss();
                break;
            case R.id.tv_record_video:
                if (getDialog() != null)
                    recordVideoListener.onClick(getDialog(),0);
                dismiss();
                break;
            case R.id.tv_select_video:
                if (getDialog() != null)
                    shootingListener.onClick(getDialog(),0);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
