/*
 * Declares the views of the organizational personnel screen's binding, a RecyclerView, header and
 * footer text views and a CustomTextView; a subclass finds them in the layout and passes them in.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;

public abstract class ActivityOrganizationalPersonnelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView headerTextView;
  @NonNull
  public final CustomTextView countView;
  @NonNull
  public final TextView footerTextView;

  public ActivityOrganizationalPersonnelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView headerTextView,
      CustomTextView countView, TextView footerTextView) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observable slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerTextView = headerTextView;
    this.countView = countView;
    this.footerTextView = footerTextView;
  }
}
