/*
 * Declares the views of the organizational search screen's binding, the root layout, search field
 * and icon, result list and tab bar, plus two bindable OrganizationalSearchVM fields; a subclass
 * finds the views in the layout and passes them to the constructor.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalSearchVM;

public abstract class ActivityOrganizationalSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final EditText searchEditText;
  @NonNull
  public final ImageView searchIconView;
  @NonNull
  public final RecyclerView resultRecyclerView;
  @NonNull
  public final TabLayout tabLayout;
  @Bindable
  public OrganizationalSearchVM mViewModel;

  @Bindable
  public OrganizationalSearchVM viewModel;

  /**
   * Stores each view as given, with no null checks; _localFieldCount goes to ViewDataBinding,
   * which sizes its observable slots by it.
   */
  public ActivityOrganizationalSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, EditText searchEditText,
      ImageView searchIconView, RecyclerView resultRecyclerView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchEditText = searchEditText;
    this.searchIconView = searchIconView;
    this.resultRecyclerView = resultRecyclerView;
    this.tabLayout = tabLayout;
  }
}
