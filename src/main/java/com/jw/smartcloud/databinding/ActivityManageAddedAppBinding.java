/*
 * Holds a RecyclerView, a title TextView and a CustomTextView count label next to a bindable
 * ManageAddedAppVM; ActivityManageAddedAppBindingImpl passes in the views found in the layout and
 * binds the view model's commands to them.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.appcenter.ManageAddedAppVM;

public abstract class ActivityManageAddedAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTextView countText;

  @Bindable
  public ManageAddedAppVM mViewModel;

  public ActivityManageAddedAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView titleText,
      CustomTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.countText = countText;
  }
}
