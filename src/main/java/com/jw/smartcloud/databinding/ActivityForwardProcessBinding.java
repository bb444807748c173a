/*
 * Declares the view references and the bindable ForwardProcessVM slot for the forward-process
 * screen; the constructor takes three views and stores them in five fields.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.workbench.ForwardProcessVM;

public abstract class ActivityForwardProcessBinding extends ViewDataBinding {
  @Bindable
  public ForwardProcessVM mViewModel;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RecyclerView rvMember;

  public ActivityForwardProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    // etRemark and rvMember are not separate views. They hold the same objects as inputText and
    // recyclerView, so either name reaches the same widget.
    this.etRemark = inputText;
    this.rvMember = recyclerView;
  }
}
