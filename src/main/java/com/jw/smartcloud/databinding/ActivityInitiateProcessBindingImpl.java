/*
 * Binds the initiate-process screen to an InitiateProcessVM. The only member read from the view
 * model is closeCommand, which is attached to closeView. setVariable sets flag 0x1 and
 * invalidateAll sets 0x2; executeBindings snapshots and clears the flags and rebinds the command
 * when either bit is set. No fields are observed, so a change inside the view model reaches the
 * screen only through another setVariable or invalidateAll call.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

public class ActivityInitiateProcessBindingImpl extends ActivityInitiateProcessBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 15 are found by these ids. Slot 0 (the root) and slot 1 (closeView) are not
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296689, 2);
        sViewsWithIds.put(2131296735, 3);
        sViewsWithIds.put(2131297031, 4);
        sViewsWithIds.put(2131297094, 5);
        sViewsWithIds.put(2131296715, 6);
        sViewsWithIds.put(2131296690, 7);
        sViewsWithIds.put(2131296722, 8);
        sViewsWithIds.put(2131296716, 9);
        sViewsWithIds.put(2131296691, 10);
        sViewsWithIds.put(2131296723, 11);
        sViewsWithIds.put(2131297214, 12);
        sViewsWithIds.put(2131297134, 13);
        sViewsWithIds.put(2131297135, 14);
        sViewsWithIds.put(2131297217, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityInitiateProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, numbered 0 to 15, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityInitiateProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is why onFieldChange always returns false. The casts must
        // follow the superclass parameter order; for example, closeView is slot 1, passed as the
        // thirteenth view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.jw.smartcloud.view.CustomTextView) bindings[1]
            , (com.jw.smartcloud.view.CustomTextView) bindings[12]
            , (com.jw.smartcloud.view.CustomTextView) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // closeView's tag is reset to null along with the root's.
        this.closeView.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after rootLayout is assigned, so the scheduled bind sees every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so the next executeBindings reattaches
                // closeCommand.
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
        // 20 is the viewModel id; other ids return false. A null view model is stored and leads to
        // a null command on closeView.
        if (20 == variableId) {
            this.viewModel = (com.jw.smartcloud.viewmodel.workbench.InitiateProcessVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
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
        // Copies and zeroes the flags in one lock, so a flag set later in this pass is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.jw.smartcloud.viewmodel.workbench.InitiateProcessVM viewModel = this.viewModel;
        // viewModel.closeCommand
        Notifier viewModelCloseCommand = null;

        // For example, setVariable leaves 0x1, and 0x1 & 0x3 is nonzero, so closeCommand is read
        // again; the same holds for invalidateAll's 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The command is null here whenever viewModel is null.
            BindingAdapters.bindCommand(this.closeView, viewModelCloseCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
