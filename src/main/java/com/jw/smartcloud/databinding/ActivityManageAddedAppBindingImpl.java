/*
 * Binds the two commands of a ManageAddedAppVM through BindingAdapters.bindCommand:
 * orderAppCommand goes to an ImageView and searchCommand goes to the count label. mDirtyFlags uses
 * bit 0x1 for a new view model and bit 0x2 for invalidateAll, and executeBindings reruns both
 * calls when either bit is set.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;

import butterknife.R;

import com.jw.smartcloud.viewmodel.appcenter.ManageAddedAppVM;

public class ActivityManageAddedAppBindingImpl extends ActivityManageAddedAppBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views in this table carry no expression but are still exposed: the two entries put them in
    // slots 3 and 4 of the bindings array, which the constructor passes on as titleText and
    // recyclerView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(2131296696, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView2;

  public ActivityManageAddedAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are five slots: 0 is the root ConstraintLayout, 1 the count label and 2 the ImageView,
    // both bound to commands, while 3 and 4 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityManageAddedAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.jw.smartcloud.view.CustomTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 23 is accepted; it marks bit 0x1 so the next executeBindings reads both
    // commands again.
    if (23 == variableId) {
      this.mViewModel = (ManageAddedAppVM) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(23);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Notifier viewModelOrderAppCommand = null;
    ManageAddedAppVM viewModel = mViewModel;
    Notifier viewModelSearchCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // Without a view model both commands stay null, and bindCommand is called with null
            // for each view.
            if (viewModel != null) {
                // read viewModel.orderAppCommand
                viewModelOrderAppCommand = viewModel.orderAppCommand;
                // read viewModel.searchCommand
                viewModelSearchCommand = viewModel.searchCommand;
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.bindCommand(this.mboundView2, viewModelOrderAppCommand, false);
        BindingAdapters.bindCommand(this.countText, viewModelSearchCommand, false);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
