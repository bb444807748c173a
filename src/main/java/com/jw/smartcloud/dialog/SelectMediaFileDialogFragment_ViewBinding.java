/*
 * Connects SelectMediaFileDialogFragment's five TextView fields to the views of an inflated layout
 * and routes their clicks to onViewClicked. The constructor looks up each id in the source view,
 * casts it, and stores it on the target. It also keeps its own reference to each view so that
 * unbind() can detach the click listener later. unbind() may run once; it clears the target's
 * fields and each listener and reference held here.
 */
package com.jw.smartcloud.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.jw.smartcloud.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMediaFileDialogFragment_ViewBinding implements Unbinder {
  public SelectMediaFileDialogFragment target;

  public View takePictureView;

  public View galleryView;

  public View recordVideoView;

  public View selectVideoView;

  public View cancelView;

  /**
   * findRequiredView throws when an id is missing from the layout, naming the field and method in
   * its message. castView likewise throws for a view that is not a TextView.
   */
  @UiThread
  public SelectMediaFileDialogFragment_ViewBinding(final SelectMediaFileDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "field 'tvTakePicture' and method 'onViewClicked'");
    target.tvTakePicture = Utils.castView(view, R.id.tv_take_picture, "field 'tvTakePicture'", TextView.class);
    takePictureView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread resets it, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "field 'tvGallery' and method 'onViewClicked'");
    target.tvGallery = Utils.castView(view, R.id.tv_gallery, "field 'tvGallery'", TextView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_video, "field 'tvRecordVideo' and method 'onViewClicked'");
    target.tvRecordVideo = Utils.castView(view, R.id.tv_record_video, "field 'tvRecordVideo'", TextView.class);
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_video, "field 'tvSelectVideo' and method 'onViewClicked'");
    target.tvSelectVideo = Utils.castView(view, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
    selectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMediaFileDialogFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Every bound view field is nulled here.
    target.tvTakePicture = null;
    target.tvGallery = null;
    target.tvRecordVideo = null;
    target.tvSelectVideo = null;
    target.tvCancel = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
