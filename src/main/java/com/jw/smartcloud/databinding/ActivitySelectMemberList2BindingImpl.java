/*
 * Binds the second member-selection layout to a SelectMemberList2VM as three click commands:
 * dismissCommand on dismissButton, selectCommand on selectButton and closeCommand on closeButton.
 * The constructor maps eleven slots, passes ten to the parent class and keeps the root
 * LinearLayout. setVariable (id 44) sets bit 0x1 and invalidateAll sets 0x2. executeBindings reads
 * and clears them and, if either is set, rereads and rebinds all three commands together.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import butterknife.R;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.workbench.SelectMemberList2VM;

public class ActivitySelectMemberList2BindingImpl extends ActivitySelectMemberList2Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 come from this table; the three bound views in slots 1 to 3 are not
        // listed.
        sViewsWithIds.put(2131296697, 4);
        sViewsWithIds.put(2131297220, 5);
        sViewsWithIds.put(2131297141, 6);
        sViewsWithIds.put(2131296700, 7);
        sViewsWithIds.put(2131296710, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(2131297091, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySelectMemberList2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the bound views at 1 to 3 and the table entries at 4 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivitySelectMemberList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 2 is passed fourth
        // as a ConstraintLayout, and slot 5 is passed last as a plain View.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[5]
            );
        // Tags are cleared only on the root and the three views that carry commands.
        this.dismissButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.selectButton.setTag(null);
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
        // Any id other than 44 is refused with false and leaves the bits alone.
        if (44 == variableId) {
            this.mViewModel = (SelectMemberList2VM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(44);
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
            // The flags are read and cleared together under the lock, so bits set meanwhile wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectMemberList2VM viewModel = mViewModel;
        Notifier viewModelDismissCommand = null;
        Notifier viewModelSelectCommand = null;
        Notifier viewModelCloseCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three commands are read in one block, so a new view model replaces all of
                // them at once; with no view model all three stay null.
                if (viewModel != null) {
                    // read viewModel.dismissCommand
                    viewModelDismissCommand = viewModel.dismissCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                    // read viewModel.selectCommand
                    viewModelSelectCommand = viewModel.selectCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its own command, all with the same false third argument.
            BindingAdapters.setClickCommand(this.dismissButton, viewModelDismissCommand, false);
            BindingAdapters.setClickCommand(this.selectButton, viewModelSelectCommand, false);
            BindingAdapters.setClickCommand(this.closeButton, viewModelCloseCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
