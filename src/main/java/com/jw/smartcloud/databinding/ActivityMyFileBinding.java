/*
 * Holds eleven views, among them two lists, two constraint groups and a toolbar layout, next to a
 * bindable MyFileVM. ActivityMyFileBindingImpl finds every view in the inflated layout and passes
 * it through this constructor, so each view field is set once and never replaced. mViewModel is
 * assigned by that subclass's setVariable and read in its executeBindings.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.mine.MyFileVM;

public abstract class ActivityMyFileBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTextView emptyText;

  @NonNull
  public final TextView pathText;

  @Bindable
  public MyFileVM mViewModel;

  /**
   * _localFieldCount tells the base how many observables may be registered;
   * ActivityMyFileBindingImpl passes 1, for the view model's spaceText.
   */
  public ActivityMyFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, Group headerGroup, Group contentGroup, ImageView leftIcon,
      ImageView rightIcon, RecyclerView fileList, RecyclerView searchResultList,
      ConstraintLayout toolbarLayout, TextView titleText, CustomTextView emptyText,
      TextView pathText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.headerGroup = headerGroup;
    this.contentGroup = contentGroup;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.fileList = fileList;
    this.searchResultList = searchResultList;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.pathText = pathText;
  }
}
