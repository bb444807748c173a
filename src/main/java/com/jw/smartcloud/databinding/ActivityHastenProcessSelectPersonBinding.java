/*
 * Holds the select-person screen's views for a subclass to fill: a RecyclerView and a TextView.
 * rvPerson and tvSelectedCount are given the same objects as personList and nameView, so each view
 * can be reached under two names.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHastenProcessSelectPersonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView personList;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TextView tvSelectedCount;

  public ActivityHastenProcessSelectPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView personList, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personList = personList;
    this.nameView = nameView;
    this.rvPerson = personList;
    this.tvSelectedCount = nameView;
  }
}
