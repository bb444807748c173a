/*
 * Binds the forward-process screen's back control to ForwardProcessVM.backCommand. The constructor
 * locates five views through mapBindings, clears the tags on the two it finds by tag, and queues a
 * full bind with bit 0x2. setVariable marks a new model with bit 0x1. executeBindings reads
 * backCommand when either bit is set and attaches it to the plain View in slot 1, passing null
 * when no model is set.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.viewmodel.workbench.ForwardProcessVM;

public class ActivityForwardProcessBindingImpl extends ActivityForwardProcessBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 4 are found by view id; slots 0 and 1 are tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296538, 2);
    sViewsWithIds.put(2131297031, 3);
    sViewsWithIds.put(2131296689, 4);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final View mboundView1;

  public ActivityForwardProcessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityForwardProcessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes the EditText, RecyclerView and TextView in that order, which
    // fixes the slot each public field points to.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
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
    // Only variable id 15 is accepted; other ids return false without touching the flags.
    if (15 == variableId) {
      this.mViewModel = (ForwardProcessVM) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can require a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing the flags under the lock lets a setVariable that arrives mid-bind queue another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    ForwardProcessVM viewModel = mViewModel;
    // viewModel.backCommand
    Notifier viewModelBackCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.backCommand
          viewModelBackCommand = viewModel.backCommand;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindClickCommand(this.mboundView1, viewModelBackCommand, false);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
