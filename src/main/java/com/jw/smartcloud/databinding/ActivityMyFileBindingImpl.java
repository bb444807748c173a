/*
 * Binds a MyFileVM: the clear, close, open-file and upload commands go to the overlay, left icon,
 * right icon and empty text, and the observable spaceText feeds the title text. mDirtyFlags uses
 * three bits: 0x1 for a spaceText change, 0x2 for a new view model and 0x4 for invalidateAll. A
 * spaceText change arrives through the registration made in executeBindings, which calls
 * onFieldChange with slot 0; that marks 0x1, so only the title is refreshed.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;

import com.jw.smartcloud.R;
import com.jw.smartcloud.viewmodel.mine.MyFileVM;

public class ActivityMyFileBindingImpl extends ActivityMyFileBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The six entries put views found by id into slots 6 to 11, while the root and slots 1 to 5
    // are the views that carry expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headerGroup, 6);
    sViewsWithIds.put(R.id.leftIcon, 7);
    sViewsWithIds.put(R.id.search_indent, 8);
    sViewsWithIds.put(R.id.search_text, 9);
    sViewsWithIds.put(R.id.linearLayout14, 10);
    sViewsWithIds.put(R.id.exec_wf_notice, 11);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMyFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityMyFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for spaceText.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.jw.smartcloud.view.CustomTextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.overlayView.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.titleText.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the top of the three flag bits, so both masks in executeBindings (0x6 and 0x7)
        // include it, and a full rebind refreshes commands and title alike.
        mDirtyFlags = 0x4L;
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
    if (28 == variableId) {
      this.mViewModel = (MyFileVM) variable;
      synchronized(this) {
        // The view model uses bit 0x2, since bit 0x1 belongs to spaceText.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(28);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the spaceText registration and no other slot exists, so every other id returns
        // false and triggers no rebind.
        return onChangeViewModelSpaceText(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelSpaceText(int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSpaceTextGet = null;
    Notifier viewModelClearCommand = null;
    Notifier viewModelCloseCommand = null;
    Notifier viewModelUploadCommand = null;
    MyFileVM viewModel = mViewModel;
    Notifier viewModelOpenFileCommand = null;

    if ((dirtyFlags & 0x7L) != 0) {
            // Commands are reread only for a new view model or a full rebind. After spaceText.set,
            // flags are 0x1; 0x1 & 0x6 is 0 so this block and the bindCommand calls are skipped,
            // while 0x1 & 0x7 still refreshes the title.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.clearCommand
                viewModelClearCommand = viewModel.clearCommand;
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
                // read viewModel.uploadCommand
                viewModelUploadCommand = viewModel.uploadCommand;
                // read viewModel.openFileCommand
                viewModelOpenFileCommand = viewModel.openFileCommand;
            }

            // read viewModel.spaceText
            ObservableField<String> viewModelSpaceText = viewModel != null ? viewModel.spaceText : null;
            // Points slot 0 at the current view model's spaceText so later changes to that field
            // come back through onFieldChange; passing null leaves nothing observed.
            updateRegistration(0, viewModelSpaceText);

            // A null view model or a null spaceText leaves the title text null.
            if (viewModelSpaceText != null) {
                // read viewModel.spaceText.get()
                viewModelSpaceTextGet = viewModelSpaceText.get();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.bindCommand(this.overlayView, viewModelClearCommand, false);
        BindingAdapters.bindCommand(this.leftIcon, viewModelCloseCommand, false);
        BindingAdapters.bindCommand(this.rightIcon, viewModelOpenFileCommand, false);
        BindingAdapters.bindCommand(this.emptyText, viewModelUploadCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelSpaceTextGet);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
