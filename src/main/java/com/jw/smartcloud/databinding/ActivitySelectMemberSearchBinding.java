/*
 * Abstract base for the member-search layout. It holds five views (a TabLayout beside the search
 * input, search icon, result list and container) plus the SelectMemberSearchLVM written by a
 * subclass's setVariable. The views are final and assigned once in the constructor in parameter
 * order. @Bindable makes mViewModel a property that notifyPropertyChanged can report.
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
import com.jw.smartcloud.viewmodel.workbench.SelectMemberSearchLVM;

public abstract class ActivitySelectMemberSearchBinding extends ViewDataBinding {
  @NonNull
    public final ConstraintLayout container;
  @NonNull
    public final EditText searchInput;
  @NonNull
    public final ImageView searchIcon;
  @NonNull
    public final RecyclerView resultList;
  @NonNull
    public final TabLayout tabLayout;
  @Bindable
    public SelectMemberSearchLVM mViewModel;


    public ActivitySelectMemberSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, EditText searchInput, ImageView searchIcon, RecyclerView resultList, TabLayout tabLayout) {
        // The subclass passes 1 here, for its watched searchKeyword field.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.resultList = resultList;
        this.tabLayout = tabLayout;
    }
}
