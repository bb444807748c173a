/*
 * Declares the typed view fields and the bindable NewsDetailVM for a news detail layout, and
 * leaves binding logic to a subclass. The constructor hands the binding component, root and
 * observable count to ViewDataBinding and stores each view argument in the field of the same name.
 * The subclass supplies the views, already cast, from its bindings array.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.NewsDetailVM;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setVariable and read there by executeBindings, so it always holds
   * the view model of the latest setVariable call.
   */
  @Bindable
  public NewsDetailVM mViewModel;

  /**
   * Parameter order differs from field order, so a subclass must pass views positionally in this
   * parameter order.
   */
  public ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, TextView backButton, TextView contentText, ImageView coverImage,
      TextView dateText, ConstraintLayout rootLayout, TextView sourceText, TextView timeText,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.backButton = backButton;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.dateText = dateText;
    this.rootLayout = rootLayout;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.webView = webView;
  }
}
