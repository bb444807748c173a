/*
 * Declares the view fields and bindable view model of the hasten-process screen; a subclass
 * supplies the views. Seven views come in through the constructor. cbMessage, cbSms, rvPerson and
 * tvPersonCount are second names for firstSwitch, secondSwitch, recyclerView and statusView, so
 * each pair refers to the same view object.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.workbench.HastenProcessVM;

public abstract class ActivityHastenProcessBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final Switch cbMessage;

  @NonNull
  public final Switch cbSms;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TextView tvPersonCount;

  /**
   * The subclass reads this in executeBindings and in its inverse listener at the time they run.
   * It should be assigned through setVariable so that the dirty flags are set.
   */
  @Bindable
  public HastenProcessVM viewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the slots the subclass uses to register
   * observed fields.
   */
  public ActivityHastenProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView contentView, RecyclerView recyclerView, Switch firstSwitch,
      Switch secondSwitch, TextView titleView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.titleView = titleView;
    this.statusView = statusView;
    // These four assignments reuse objects already stored above, so no new view is involved.
    this.cbMessage = firstSwitch;
    this.cbSms = secondSwitch;
    this.rvPerson = recyclerView;
    this.tvPersonCount = statusView;
  }
}
