/*
 * Holds the bindable CrossOrganizationSearchResultVM slot and the list's RecyclerView for the
 * search-result screen; a concrete subclass finds the view and performs the binding.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchResultVM;

public abstract class ActivityCrossOrganizationSearchResultBinding extends ViewDataBinding {
  @Bindable
  public CrossOrganizationSearchResultVM mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityCrossOrganizationSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    // The local field count sets how many observables a subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
