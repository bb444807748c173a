package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.viewmodel.workbench.ToDoListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the list, refresh and tab views of the to-do screen and the bindable view model. All views
 * are final and set once by the subclass.
 */
public abstract class ActivityTodoListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public ToDoListVM mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order.
   */
  public ActivityTodoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }
}
