/*
 * Declares the same six view references as the portrait web screen binding: a root
 * ConstraintLayout, back button, progress bar, two title TextViews and a WebView, along with a
 * bindable WebViewVM. The implementing subclass passes the views in once through the constructor,
 * and they are stored in final fields. mViewModel starts null and is assigned by setVariable,
 * after which binding passes and back clicks read it.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.WebViewVM;

public abstract class ActivityWebViewLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebView webView;

  @Bindable
  public WebViewVM mViewModel;

  public ActivityWebViewLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView backButton,
      ProgressBar progressBar, TextView titleTextView, TextView titleView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.titleView = titleView;
    this.webView = webView;
  }
}
