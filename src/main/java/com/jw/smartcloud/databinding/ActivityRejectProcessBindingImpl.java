/*
 * Binds the reject-process layout to a RejectProcessVM; its rejectCommand is the only bound value,
 * and it goes to footerView. The constructor maps four view slots, passes two to the parent class
 * and keeps the root and the footer itself. setVariable sets dirty bit 0x1 and invalidateAll sets
 * bit 0x2, and both request a rebind. executeBindings takes and clears the bits under the lock
 * and, if either is set, hands the command to setClickCommand, or null when no view model is set.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.viewmodel.workbench.RejectProcessVM;

public class ActivityRejectProcessBindingImpl extends ActivityRejectProcessBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view whose id matches each key into the slot given by the value,
        // here 2 and 3, and the parent constructor receives those slots.
        sViewsWithIds.put(2131296538, 2);
        sViewsWithIds.put(2131296689, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View footerView;

    public ActivityRejectProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the footer at 1 and the two table entries at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityRejectProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerView = (View) bindings[1];
        this.footerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass wires footerView even before any view model arrives.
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
        if (41 == variableId) {
            this.mViewModel = (RejectProcessVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(41);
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
            // The flags are read and reset under the lock, so a setVariable during this pass keeps
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RejectProcessVM viewModel = mViewModel;
        Notifier viewModelRejectCommand = null;

        // After setVariable alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the command is read
        // again; a value of 0 skips the whole pass.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rejectCommand
                    viewModelRejectCommand = viewModel.rejectCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setClickCommand(footerView, viewModelRejectCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
