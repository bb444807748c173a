package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

/**
 * Binding type for the app-center screen: the added apps, the group tabs and the apps of the
 * selected group, with the search bar, the manage button and the group name bound to an AppCenterVM.
 */
public abstract class ActivityAppCenterBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView addedAppList;

  @NonNull
  public final RecyclerView groupAppList;

  @NonNull
  public final RecyclerView groupTabList;

  @NonNull
  public final TextView addedTitleText;

  @NonNull
  public final TextView groupTitleText;

  @NonNull
  public final TextView keywordInput;

  @NonNull
  public final TextView manageButton;

  @NonNull
  public final CustomTextView searchButton;

  /**
   * Set through setVariable with id 2. Its keyword and two commands are bound.
   */
  @Bindable
  public AppCenterVM mViewModel;

  public ActivityAppCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView addedAppList, RecyclerView groupAppList,
      RecyclerView groupTabList, TextView addedTitleText, TextView groupTitleText,
      TextView keywordInput, TextView manageButton, CustomTextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.addedAppList = addedAppList;
    this.groupAppList = groupAppList;
    this.groupTabList = groupTabList;
    this.addedTitleText = addedTitleText;
    this.groupTitleText = groupTitleText;
    this.keywordInput = keywordInput;
    this.manageButton = manageButton;
    this.searchButton = searchButton;
  }
}
