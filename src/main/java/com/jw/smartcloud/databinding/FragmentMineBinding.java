package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.MineViewModel;

/**
 * Binding type for the "mine" tab: the status-bar spacer, the avatar with the user's name and
 * department, the institution rows and three entries, bound to a MineViewModel.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView myFilesView;

  @NonNull
  public final CustomTextView operationView;

  @NonNull
  public final CustomTextView profileView;

  @NonNull
  public final View statusBarView;

  /**
   * The avatar; the image is loaded from the view model's name field.
   */
  @NonNull
  public final ImageView userName;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView departmentDutyText;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final TextView institutionText;

  @NonNull
  public final TextView parentNameText;

  /**
   * Set through setVariable with id 26.
   */
  @Bindable
  public MineViewModel mMineViewModel;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView myFilesView, CustomTextView operationView, CustomTextView profileView,
      View statusBarView, ImageView userName, TextView accountNameText,
      TextView departmentDutyText, TextView departmentText, TextView dutyText,
      TextView institutionText, TextView parentNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFilesView = myFilesView;
    this.operationView = operationView;
    this.profileView = profileView;
    this.statusBarView = statusBarView;
    this.userName = userName;
    this.accountNameText = accountNameText;
    this.departmentDutyText = departmentDutyText;
    this.departmentText = departmentText;
    this.dutyText = dutyText;
    this.institutionText = institutionText;
    this.parentNameText = parentNameText;
  }
}
