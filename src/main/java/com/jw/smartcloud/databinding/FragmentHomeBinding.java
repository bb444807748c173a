/*
 * Declares the views of a home fragment layout (a banner, a web view, image views, two lists, a
 * swipe-refresh container and several texts) plus the bindable home view model. A concrete binding
 * maps the inflated views into the constructor and fills homeViewModel through setVariable, and
 * executeBindings then reads it.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.HomeViewModel;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CustomTextView captionText;

  @NonNull
  public final TextView summaryText;

  /**
   * Only the concrete setVariable also marks the binding dirty, so assigning this field directly
   * triggers no rebind.
   */
  @Bindable
  public HomeViewModel homeViewModel;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, WebView webView, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, RecyclerView firstList, RecyclerView secondList, TextView headerText,
      SwipeRefreshLayout refreshLayout, View overlayView, TextView footerText,
      CustomTextView captionText, TextView summaryText) {
    // The local field count reserves observable slots in the base class; the home implementation
    // passes 3 for its three observable texts.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.webView = webView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstList = firstList;
    this.secondList = secondList;
    this.headerText = headerText;
    this.refreshLayout = refreshLayout;
    this.overlayView = overlayView;
    this.footerText = footerText;
    this.captionText = captionText;
    this.summaryText = summaryText;
  }
}
