/*
 * Holds the typed views and the bindable OperationDetailVM for an operation detail layout, and
 * leaves binding logic to a subclass. The constructor passes the binding component, root and
 * observable count to ViewDataBinding and stores the four view arguments.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.operation.OperationDetailVM;

public abstract class ActivityOperationDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title;

  @Bindable
  public OperationDetailVM mViewModel;

  /**
   * title has no parameter of its own; it receives the same TextView as titleText, so both fields
   * refer to one view. Subclasses pass views positionally in this parameter order.
   */
  public ActivityOperationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, LinearLayout containerLayout, RecyclerView listView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.listView = listView;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.title = titleText;
  }
}
