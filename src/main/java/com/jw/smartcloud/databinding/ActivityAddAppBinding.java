/*
 * Holds typed references to a divider, two lists, two text views and a CustomTextView, together
 * with the AppCenterVM bound to them. A subclass resolves the views and passes them to the
 * constructor, which stores each one.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

public abstract class ActivityAddAppBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CustomTextView countText;

  /**
   * The subclass's setVariable assigns this, and each binding pass reads it; it is null until set.
   */
  @Bindable
  public AppCenterVM mViewModel;

  public ActivityAddAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView appList, RecyclerView selectedList, TextView headerText,
      TextView nameText, CustomTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.appList = appList;
    this.selectedList = selectedList;
    this.headerText = headerText;
    this.nameText = nameText;
    this.countText = countText;
  }
}
