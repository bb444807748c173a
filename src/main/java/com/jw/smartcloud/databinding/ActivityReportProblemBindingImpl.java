/*
 * Binds the report-problem layout to a ReportProblemVM; the only bound value is the view model's
 * closeCommand, attached to closeButton as a click command. The constructor maps sixteen view
 * slots, passes fifteen to the parent class and keeps the root LinearLayout. setVariable (id 42)
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * reads and clears the bits and acts only when one of them is set.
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

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.workbench.ReportProblemVM;

public class ActivityReportProblemBindingImpl extends ActivityReportProblemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 15 come from this table; the root and slot 1 are not listed here.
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
    public final LinearLayout rootLayout;

    public ActivityReportProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indexes 0 to 15: the root plus the fifteen views passed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityReportProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Each cast must match
        // the view's real class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and closeButton have their tags cleared, since closeButton is the one view
        // with an expression.
        this.closeButton.setTag(null);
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
        // Any id other than 42 returns false with no side effect, which tells the caller the
        // variable is not used here.
        if (42 == variableId) {
            this.mViewModel = (ReportProblemVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells listeners on this binding that the viewModel property changed.
            notifyPropertyChanged(42);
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
            // Taking and zeroing the flags together under the lock keeps a bit set by a concurrent
            // setVariable for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportProblemVM viewModel = mViewModel;
        Notifier viewModelCloseCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the command stays null, and setClickCommand receives null
                // for closeButton.
                BindingAdapters.setClickCommand(closeButton, viewModelCloseCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
