/*
 * Holds the root LinearLayoutCompat of a base activity layout and the BaseViewModel bound to it. A
 * subclass supplies the view and sets the view model.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.base.BaseViewModel;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The subclass forwards this to the included toolbar's binding.
   */
  @Bindable
  public BaseViewModel mViewModel;

  public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }
}
