/*
 * Holds the report-problem layout's views as final fields, set once by the constructor and never
 * reassigned, plus the bindable view model. The class is abstract, so a subclass has to supply the
 * binding logic that ViewDataBinding leaves open, such as executeBindings and setVariable. The
 * views come in pairs for the approvers and the copy recipients: each side has a recycler view, a
 * header, a list layout, a label and an add view.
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
import com.jw.smartcloud.viewmodel.workbench.ReportProblemVM;

/**
 * Binding type for the report-problem screen. It has the same views as the initiate-process
 * screen; only the submit button is bound, to the close command of a ReportProblemVM.
 */
public abstract class ActivityReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final RecyclerView copyMemberRecyclerView;

  @NonNull
  public final ConstraintLayout memberHeader;

  @NonNull
  public final ConstraintLayout copyMemberHeader;

  @NonNull
  public final LinearLayout memberListLayout;

  @NonNull
  public final LinearLayout copyMemberListLayout;

  /**
   * The area with the approvers and the copy recipients.
   */
  @NonNull
  public final ConstraintLayout memberLayout;

  @NonNull
  public final TextView areaTitleText;

  @NonNull
  public final TextView areaHintText;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final TextView copyMemberLabel;

  /**
   * The submit button that the class comment mentions, and the one view bound to the view model's
   * close command.
   */
  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final CustomTextView addMemberView;

  @NonNull
  public final CustomTextView addCopyMemberView;

  /**
   * Set through setVariable with id 42. Only its close command is bound.
   */
  @Bindable
  public ReportProblemVM mViewModel;

  /**
   * Takes the views in the same order as the fields are declared. Parameters are matched only by
   * position, so swapping two arguments of the same type still compiles but wires the wrong view.
   */
  public ActivityReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView memberRecyclerView,
      RecyclerView copyMemberRecyclerView, ConstraintLayout memberHeader,
      ConstraintLayout copyMemberHeader, LinearLayout memberListLayout,
      LinearLayout copyMemberListLayout, ConstraintLayout memberLayout, TextView areaTitleText,
      TextView areaHintText, TextView memberLabel, TextView copyMemberLabel,
      CustomTextView closeButton, CustomTextView addMemberView, CustomTextView addCopyMemberView) {
    // Java requires the super call first; the base class stores the binding component, the root
    // view and the count of observed local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.memberRecyclerView = memberRecyclerView;
    this.copyMemberRecyclerView = copyMemberRecyclerView;
    this.memberHeader = memberHeader;
    this.copyMemberHeader = copyMemberHeader;
    this.memberListLayout = memberListLayout;
    this.copyMemberListLayout = copyMemberListLayout;
    this.memberLayout = memberLayout;
    this.areaTitleText = areaTitleText;
    this.areaHintText = areaHintText;
    this.memberLabel = memberLabel;
    this.copyMemberLabel = copyMemberLabel;
    this.closeButton = closeButton;
    this.addMemberView = addMemberView;
    this.addCopyMemberView = addCopyMemberView;
  }
}
