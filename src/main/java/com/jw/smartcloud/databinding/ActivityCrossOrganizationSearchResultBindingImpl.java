/*
 * Binds the search-result screen's pull-to-refresh container to the view model's refresh and
 * load-more commands. The constructor locates the root, the SmartRefreshLayout and the
 * RecyclerView through mapBindings, then queues a full bind, and setVariable marks a new model
 * with bit 0x1. executeBindings reads both commands when either bit is set and hands them to the
 * refresh layout, passing null when no model is set. No observables are registered, so a command
 * replaced inside an existing model is picked up only on the next setVariable or invalidateAll.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.base.BaseListViewModel;
import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchResultVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCrossOrganizationSearchResultBindingImpl extends ActivityCrossOrganizationSearchResultBinding {

  /**
   * Only the RecyclerView is found by id, in slot 2; slots 0 and 1 are tagged views.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296883, 2);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final SmartRefreshLayout mboundView1;

  public ActivityCrossOrganizationSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, the refresh layout and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityCrossOrganizationSearchResultBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SmartRefreshLayout) bindings[1];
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
    // Only variable id 13 is accepted; other ids return false and leave the flags unchanged.
    if (13 == variableId) {
      this.mViewModel = (CrossOrganizationSearchResultVM) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this layout registers no observable fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    BaseListViewModel viewModel = mViewModel;
    // viewModel.onLoadMoreCommand
    Notifier viewModelOnLoadMoreCommand = null;
    // viewModel.onRefreshCommand
    Notifier viewModelOnRefreshCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.onLoadMoreCommand
          viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
          // read viewModel.onRefreshCommand
          viewModelOnRefreshCommand = viewModel.onRefreshCommand;
        }
    }
    // Uses the same 0x3 mask as the read above, so the commands are rebound exactly when they were
    // reread.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindLoadMoreCommand(this.mboundView1, viewModelOnLoadMoreCommand);
      BindingAdapters.bindRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
