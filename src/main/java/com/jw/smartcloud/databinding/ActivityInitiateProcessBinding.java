/*
 * Abstract data-binding holder for the initiate-process screen. Its constructor stores the given
 * view references in final fields marked non-null, and the view model is kept in the @Bindable
 * viewModel field. The views form the form list and then two recipient groups, approvers and copy
 * recipients, each with its own header, layout, label, list and add button.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.workbench.InitiateProcessVM;

/**
 * Binding type for the initiate-process screen: the form and the area with the approvers and the
 * copy recipients. Only the submit button is bound, to the close command of an InitiateProcessVM.
 */
public abstract class ActivityInitiateProcessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView form;

  /**
   * Approvers: departments and persons.
   */
  @NonNull
  public final RecyclerView departments;

  /**
   * Copy recipients: persons only.
   */
  @NonNull
  public final RecyclerView persons;

  /**
   * Header rows for the approver and copy groups; each pairs with the layout and label of the same
   * prefix.
   */
  @NonNull
  public final ConstraintLayout approverHeader;

  @NonNull
  public final ConstraintLayout copyHeader;

  @NonNull
  public final LinearLayout approverLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final ConstraintLayout bottomArea;

  @NonNull
  public final TextView areaTitleText;

  @NonNull
  public final TextView areaHintText;

  @NonNull
  public final TextView approverLabel;

  @NonNull
  public final TextView copyLabel;

  @NonNull
  public final CustomTextView closeView;

  @NonNull
  public final CustomTextView addApprover;

  @NonNull
  public final CustomTextView addCopy;

  /**
   * Set through setVariable with id 20. Only its close command is bound.
   */
  @Bindable
  public InitiateProcessVM viewModel;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores the remaining views in parameter order. Adding a view means
   * adding a field, a parameter and a matching assignment together.
   */
  public ActivityInitiateProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView form, RecyclerView departments, RecyclerView persons,
      ConstraintLayout approverHeader, ConstraintLayout copyHeader, LinearLayout approverLayout,
      LinearLayout copyLayout, ConstraintLayout bottomArea, TextView areaTitleText,
      TextView areaHintText, TextView approverLabel, TextView copyLabel, CustomTextView closeView,
      CustomTextView addApprover, CustomTextView addCopy) {
    // Must run first, because the superclass constructor sets up the binding over the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.form = form;
    this.departments = departments;
    this.persons = persons;
    this.approverHeader = approverHeader;
    this.copyHeader = copyHeader;
    this.approverLayout = approverLayout;
    this.copyLayout = copyLayout;
    this.bottomArea = bottomArea;
    this.areaTitleText = areaTitleText;
    this.areaHintText = areaHintText;
    this.approverLabel = approverLabel;
    this.copyLabel = copyLabel;
    this.closeView = closeView;
    this.addApprover = addApprover;
    this.addCopy = addCopy;
  }
}
