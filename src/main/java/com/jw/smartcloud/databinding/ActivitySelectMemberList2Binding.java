package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.workbench.SelectMemberList2VM;

/**
 * Binding type for the member picker: search bar, path, departments, persons, the select-all row
 * and the confirm button, bound to the commands of a SelectMemberList2VM. The confirm button is
 * the close button of the binding.
 */
public abstract class ActivitySelectMemberList2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView naviList;

  @NonNull
  public final RecyclerView departmentList;

  @NonNull
  public final RecyclerView personList;

  /**
   * The select-all row, bound to the dismiss command.
   */
  @NonNull
  public final ConstraintLayout dismissButton;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final TextView selectedLabel;

  /**
   * The confirm button, bound to the close command.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The search bar, bound to the select command.
   */
  @NonNull
  public final CustomTextView selectButton;

  @NonNull
  public final TextView selectAllLabel;

  @NonNull
  public final View selectAllButton;

  /**
   * Set through setVariable with id 44. Only its three commands are bound.
   */
  @Bindable
  public SelectMemberList2VM mViewModel;

  public ActivitySelectMemberList2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView naviList, RecyclerView departmentList,
      RecyclerView personList, ConstraintLayout dismissButton, TextView selectedCountText,
      TextView selectedLabel, TextView closeButton, CustomTextView selectButton,
      TextView selectAllLabel, View selectAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviList = naviList;
    this.departmentList = departmentList;
    this.personList = personList;
    this.dismissButton = dismissButton;
    this.selectedCountText = selectedCountText;
    this.selectedLabel = selectedLabel;
    this.closeButton = closeButton;
    this.confirmButton = closeButton;
    this.selectButton = selectButton;
    this.selectAllLabel = selectAllLabel;
    this.selectAllButton = selectAllButton;
  }
}
