/*
 * Binds a MemberDetailVM where the only expression hands closeCommand to the title TextView
 * through BindingAdapters.bindCommand. The other thirteen views come from sViewsWithIds and are
 * only handed to the base class. mDirtyFlags keeps bit 0x1 for a new view model and bit 0x2 for
 * invalidateAll, and executeBindings rebinds the title whenever either bit is set.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;

import com.jw.smartcloud.R;
import com.jw.smartcloud.viewmodel.contacts.MemberDetailVM;

public class ActivityMemberDetailBindingImpl extends ActivityMemberDetailBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Entries map view ids to slots 2 through 14 of the bindings array; slot 1, the title, is not
    // listed here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.camera, 3);
    sViewsWithIds.put(R.id.avatar_tools, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.linearLayout2, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.gender, 8);
    sViewsWithIds.put(R.id.birthday, 9);
    sViewsWithIds.put(R.id.age, 10);
    sViewsWithIds.put(R.id.phone, 11);
    sViewsWithIds.put(R.id.email, 12);
    sViewsWithIds.put(R.id.major1, 13);
    sViewsWithIds.put(R.id.dept, 14);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityMemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are fifteen slots: 0 is the root LinearLayout, 1 the title and 2 to 14 the id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ActivityMemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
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
    // Only variable id 25 is accepted; it sets bit 0x1 so the next pass reads closeCommand again.
    if (25 == variableId) {
      this.mViewModel = (MemberDetailVM) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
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
    // Snapshot then clear under the lock, so a setVariable arriving mid-pass sets a new bit and is
    // bound on the following pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Notifier viewModelCloseCommand = null;
    MemberDetailVM viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, closeCommand stays null and bindCommand still receives the title
            // with null.
            if (viewModel != null) {
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.bindCommand(this.title, viewModelCloseCommand, false);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
