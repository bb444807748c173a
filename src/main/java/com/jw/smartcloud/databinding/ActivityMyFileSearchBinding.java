/*
 * Holds an EditText, a RecyclerView, a TabLayout and a CustomTextView next to a bindable
 * MyFileSearchVM. The view fields are final and set once by the constructor, while mViewModel
 * stays null until something assigns it.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.mine.MyFileSearchVM;

public abstract class ActivityMyFileSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView emptyText;

  @Bindable
  public MyFileSearchVM mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged as the number of observable slots the
   * binding may register.
   */
  public ActivityMyFileSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchInput, RecyclerView resultList, TabLayout tabLayout,
      CustomTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
  }
}
