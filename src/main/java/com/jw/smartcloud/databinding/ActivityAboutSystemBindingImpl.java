/*
 * Binds an AboutSystemVM to three text views by giving each view a Notifier taken from the view
 * model. The public constructor lets mapBindings gather the tagged views into a four-slot array,
 * and the private constructor hands them out. setVariable and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings later drains those bits and calls
 * BindingAdapters.bindCommand once per view.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.viewmodel.AboutSystemVM;

public class ActivityAboutSystemBindingImpl extends ActivityAboutSystemBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAboutSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and slots 1 to 3 are the tagged text views, so no id map is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ActivityAboutSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: privacyText comes from slot 2,
        // schemeText from slot 3 and permissionText from slot 1. Zero local fields means no
        // observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.privacyText.setTag(null);
        this.schemeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.permissionText.setTag(null);
        // The root tag lets the binding be found again from its root view, and invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so bit 0x2 replaces the all-ones start
                // value and marks everything for rebinding.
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
        // Only the view model id is accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            this.mViewModel = (AboutSystemVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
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
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jw.smartcloud.viewmodel.AboutSystemVM viewModel = mViewModel;
        // Mask 0x3 covers a new view model (0x1) and a full refresh (0x2). For example, after
        // invalidateAll the flags are 0x2, 0x2 & 0x3 is non-zero, and all three views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.actionCommand
            Notifier viewModelActionCommand = null;
            // read viewModel.schemeCommand
            Notifier viewModelSchemeCommand = null;
            // read viewModel.privacyCommand
            Notifier viewModelPrivacyCommand = null;

            if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, all three Notifiers stay null, and bindCommand is still
                // called with null for each view.
                if (viewModel != null) {
                    // read viewModel.actionCommand
                    viewModelActionCommand = viewModel.actionCommand;
                    // read viewModel.schemeCommand
                    viewModelSchemeCommand = viewModel.schemeCommand;
                    // read viewModel.privacyCommand
                    viewModelPrivacyCommand = viewModel.privacyCommand;
                }
            }
                BindingAdapters.bindCommand(this.privacyText, viewModelPrivacyCommand, false);
                BindingAdapters.bindCommand(this.schemeText, viewModelSchemeCommand, false);
                BindingAdapters.bindCommand(this.permissionText, viewModelActionCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
