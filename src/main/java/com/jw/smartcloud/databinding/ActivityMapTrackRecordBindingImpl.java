/*
 * Binds a MapTrackRecordVM by handing its close, record and refresh commands to three views
 * through BindingAdapters.bindCommand. The layout yields nineteen view slots: the root, three
 * CustomTextViews and fifteen more found by id, which the base class exposes without any
 * expression. A new view model sets bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2.
 * executeBindings rebinds all three commands whenever either bit is set.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;

import com.jw.smartcloud.R;
import com.jw.smartcloud.viewmodel.workbench.MapTrackRecordVM;

public class ActivityMapTrackRecordBindingImpl extends ActivityMapTrackRecordBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each entry places a view found by its id into a fixed slot from 4 to 18 of the bindings
    // array; the constructor then picks those slots out by index, so a slot number here must match
    // the cast it meets there.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout8, 4);
    sViewsWithIds.put(R.id.card_number_minus, 5);
    sViewsWithIds.put(R.id.cm1, 6);
    sViewsWithIds.put(R.id.card_number_add, 7);
    sViewsWithIds.put(R.id.card_type_minus, 8);
    sViewsWithIds.put(R.id.cm2, 9);
    sViewsWithIds.put(R.id.card_type_add, 10);
    sViewsWithIds.put(R.id.tv11, 11);
    sViewsWithIds.put(R.id.tv_checked_serial, 12);
    sViewsWithIds.put(R.id.card_serial_minus, 13);
    sViewsWithIds.put(R.id.tv_card_serial, 14);
    sViewsWithIds.put(R.id.card_serial_add, 15);
    sViewsWithIds.put(R.id.text_count, 16);
    sViewsWithIds.put(R.id.text_weight, 17);
    sViewsWithIds.put(R.id.text_time, 18);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMapTrackRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 19 must cover the highest slot used, 18 from sViewsWithIds; the null argument
    // means no other layouts are included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private ActivityMapTrackRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.iwgang.countdownview.CountdownView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[18]
        , (com.amap.api.maps.MapView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (com.jw.smartcloud.view.CustomTextView) bindings[3]
        , (com.jw.smartcloud.view.CustomTextView) bindings[2]
        , (com.jw.smartcloud.view.CustomTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root and the three views that get commands in executeBindings have their tags cleared;
    // slots 4 to 18 are left as they are.
    this.mboundView1.setTag(null);
    this.recordButton.setTag(null);
    this.refreshButton.setTag(null);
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
    // Variable id 24 is the only one accepted; any other id returns false and schedules nothing.
    if (24 == variableId) {
      this.mViewModel = (MapTrackRecordVM) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(24);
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
    // Copying then zeroing the flags under the lock keeps a change made during this pass from
    // being wiped; that change sets new bits and brings another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Notifier viewModelRefreshCommand = null;
    Notifier viewModelCloseCommand = null;
    MapTrackRecordVM viewModel = mViewModel;
    Notifier viewModelRecordCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves all three commands null, and each is still passed to
            // bindCommand.
            if (viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
                // read viewModel.recordCommand
                viewModelRecordCommand = viewModel.recordCommand;
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.bindCommand(this.mboundView1, viewModelCloseCommand, false);
        BindingAdapters.bindCommand(this.recordButton, viewModelRecordCommand, false);
        BindingAdapters.bindCommand(this.refreshButton, viewModelRefreshCommand, false);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
