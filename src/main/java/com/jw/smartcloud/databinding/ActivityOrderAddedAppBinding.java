/*
 * Declares the single RecyclerView reference of the added-apps screen's binding; a subclass
 * locates it in the layout.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOrderAddedAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityOrderAddedAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
