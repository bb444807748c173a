package com.jw.smartcloud.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.NoticeDetailVM;

/**
 * Binding type for the notice-detail screen: title, unit, time, read count, cover image, the body
 * in a web view and the attachment row. The attachment's download text is bound to the retry command
 * of a NoticeDetailVM.
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Downloads and opens the attachment through the retry command.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView attachmentNameText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView unitIcon;

  @NonNull
  public final ConstraintLayout attachmentLayout;

  @NonNull
  public final TextView readCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView attachmentSizeText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final WebView webView;

  /**
   * Set through setVariable with id 32. Only its retry command is bound.
   */
  @Bindable
  public NoticeDetailVM mViewModel;

  public ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView contentText, TextView attachmentNameText,
      ImageView coverImage, ImageView unitIcon, ConstraintLayout attachmentLayout,
      TextView readCountText, TextView timeText, TextView attachmentSizeText, TextView unitText,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.attachmentNameText = attachmentNameText;
    this.coverImage = coverImage;
    this.unitIcon = unitIcon;
    this.attachmentLayout = attachmentLayout;
    this.readCountText = readCountText;
    this.timeText = timeText;
    this.attachmentSizeText = attachmentSizeText;
    this.unitText = unitText;
    this.webView = webView;
  }
}
