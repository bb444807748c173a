/*
 * Declares the views of a workbench fragment layout (three lists, a swipe-refresh container, an
 * overlay view and several texts) plus two bindable view-model fields, and stores the views a
 * concrete binding passes to the constructor.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

public abstract class FragmentWorkbenchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomTextView captionText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  /**
   * Bindable fields are meant to be filled through a concrete binding's setVariable; assigning one
   * directly marks nothing dirty and requests no rebind.
   */
  @Bindable
  public WorkbenchViewModel workbenchViewModel;

  @Bindable
  public WorkbenchViewModel mWorkbenchViewModel;

  public FragmentWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      SwipeRefreshLayout refreshLayout, View overlayView, TextView titleText,
      TextView subtitleText, CustomTextView captionText, TextView summaryText, TextView footerText) {
    // The local field count goes to the base class first, so it can size its observable slots
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.refreshLayout = refreshLayout;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.summaryText = summaryText;
    this.footerText = footerText;
  }
}
