package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.workbench.NodeHandleDetailVM;

/**
 * Binding type for the node-handle detail screen: its own title bar, the filled-in fields, the
 * remark and the files. The title text and the two buttons are bound to a NodeHandleDetailVM.
 */
public abstract class ActivityNodeHandleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView rvFields;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView titleView;

  /**
   * Set through setVariable with id 31. Its title text is bound, and the back click calls it.
   */
  @Bindable
  public NodeHandleDetailVM mViewModel;

  public ActivityNodeHandleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RecyclerView rvFields, RecyclerView rvFiles,
      TextView tvRemark, TextView secondButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rvFields = rvFields;
    this.rvFiles = rvFiles;
    this.tvRemark = tvRemark;
    this.secondButton = secondButton;
    this.titleView = titleView;
  }
}
