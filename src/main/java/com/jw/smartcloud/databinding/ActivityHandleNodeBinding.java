/*
 * Abstract data-binding holder for the handle-node screen. Its constructor only stores the view
 * references it is given in final fields marked non-null, and the bound view model sits in the
 * @Bindable viewModel field. The fields split into the form list, the remark input and the
 * attachment list, then the approver and copy groups. Each group has a header, a layout, a label
 * and a list.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.workbench.HandleNodeVM;

/**
 * Binding type for the handle-node screen: the form, the remark, the attachments, and the
 * approver and copy areas, with the attachment icon and the submit button bound to a HandleNodeVM.
 */
public abstract class ActivityHandleNodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final RecyclerView copyRv;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Header rows for the two recipient groups; each pairs with the layout, label and list of the
   * same prefix.
   */
  @NonNull
  public final ConstraintLayout memberHeader;

  @NonNull
  public final ConstraintLayout copyHeader;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final ConstraintLayout remarkLayout;

  /**
   * The area with the approvers and the copy recipients. It is shown only when the form ends with
   * a field of type 0.
   */
  @NonNull
  public final ConstraintLayout submit;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView areaTitleText;

  @NonNull
  public final TextView areaHintText;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final TextView copyLabel;

  @NonNull
  public final CustomTextView dismissView;

  @NonNull
  public final CustomTextView formConfigTv;

  @NonNull
  public final CustomTextView copyConfigTv;

  /**
   * Set through setVariable with id 16. Only its two commands are bound.
   */
  @Bindable
  public HandleNodeVM viewModel;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores the remaining views in parameter order. Adding a view therefore
   * needs a new field, a new parameter and a matching assignment.
   */
  public ActivityHandleNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, TextView attachmentLabel, ImageView closeImage, RecyclerView dataRv,
      RecyclerView memberRv, RecyclerView copyRv, RecyclerView rvFile,
      ConstraintLayout memberHeader, ConstraintLayout copyHeader, LinearLayout memberLayout,
      LinearLayout copyLayout, ConstraintLayout remarkLayout, ConstraintLayout submit,
      TextView remarkLabel, TextView areaTitleText, TextView areaHintText, TextView memberLabel,
      TextView copyLabel, CustomTextView dismissView, CustomTextView formConfigTv,
      CustomTextView copyConfigTv) {
    // Must run first, because the superclass constructor sets up the binding over the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.attachmentLabel = attachmentLabel;
    this.closeImage = closeImage;
    this.dataRv = dataRv;
    this.memberRv = memberRv;
    this.copyRv = copyRv;
    this.rvFile = rvFile;
    this.memberHeader = memberHeader;
    this.copyHeader = copyHeader;
    this.memberLayout = memberLayout;
    this.copyLayout = copyLayout;
    this.remarkLayout = remarkLayout;
    this.submit = submit;
    this.remarkLabel = remarkLabel;
    this.areaTitleText = areaTitleText;
    this.areaHintText = areaHintText;
    this.memberLabel = memberLabel;
    this.copyLabel = copyLabel;
    this.dismissView = dismissView;
    this.formConfigTv = formConfigTv;
    this.copyConfigTv = copyConfigTv;
  }
}
