/*
 * Holds final references to three TextViews and a divider View passed in by the subclass, plus a
 * bindable CloudSpaceVM. capacityText and spaceText are not separate constructor parameters. They
 * are given the same objects as totalSpaceText and usedSpaceText, so six view fields cover four
 * views.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.CloudSpaceVM;

public abstract class FragmentCloudSpaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView totalSpaceText;

  @NonNull
  public final TextView usedSpaceText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView remainSpaceText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView spaceText;

  @Bindable
  public CloudSpaceVM mViewModel;

  public FragmentCloudSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView totalSpaceText, TextView usedSpaceText, View divider, TextView remainSpaceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalSpaceText = totalSpaceText;
    this.usedSpaceText = usedSpaceText;
    this.divider = divider;
    this.remainSpaceText = remainSpaceText;
    // These two assignments alias earlier fields: text set through capacityText shows on the view
    // behind totalSpaceText, and spaceText likewise shares usedSpaceText's view.
    this.capacityText = totalSpaceText;
    this.spaceText = usedSpaceText;
  }
}
