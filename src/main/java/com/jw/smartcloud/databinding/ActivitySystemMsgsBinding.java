/*
 * Declares six view references and a bindable SystemMsgsVM, which the implementing subclass fills
 * in. The constructor receives six views and stores each in a final field, so they are set once
 * and never change. titleBarRight takes the same ImageView as rightTopButton. It is a second name
 * for one view, not a seventh view.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.hyphenate.viewmodel.SystemMsgsVM;

public abstract class ActivitySystemMsgsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView rightTopButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView titleBarRight;

  @Bindable
  public SystemMsgsVM mViewModel;

  public ActivitySystemMsgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FragmentContainerView fragmentContainer,
      ImageView rightTopButton, ImageView backButton, RecyclerView recyclerView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.rightTopButton = rightTopButton;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    // Both fields now point to the same ImageView, so a listener or property set through either
    // one acts on a single button.
    this.titleBarRight = rightTopButton;
  }
}
