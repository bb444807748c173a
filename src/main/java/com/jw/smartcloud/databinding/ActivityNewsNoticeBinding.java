/*
 * Holds the typed views and the bindable NewsNoticeLVM for a list screen with a search input, a
 * SmartRefreshLayout and a RecyclerView, and leaves binding logic to a subclass. The constructor
 * passes its first three arguments to ViewDataBinding and stores each view in the field of the
 * same name.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.NewsNoticeLVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNewsNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchInput;

  @Bindable
  public NewsNoticeLVM mViewModel;

  /**
   * Parameters run cancelButton, searchInput, listView, refreshLayout, unlike the field order.
   * Subclasses pass views positionally in this order.
   */
  public ActivityNewsNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancelButton, EditText searchInput, RecyclerView listView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchInput = searchInput;
  }
}
