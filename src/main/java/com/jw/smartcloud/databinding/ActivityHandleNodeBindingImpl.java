/*
 * Binds the handle-node screen's layout to a HandleNodeVM. The constructor collects the layout's
 * views into an array with mapBindings, hands them to the superclass and calls invalidateAll to
 * schedule the first bind. setVariable stores the view model and sets dirty flag 0x1, and
 * invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the object's lock.
 * If either bit was set, it attaches the view model's closeCommand to closeImage and its
 * dismissCommand to dismissView.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

public class ActivityHandleNodeBindingImpl extends ActivityHandleNodeBinding  {

    /**
     * Maps view ids to their slots in the bindings array built by mapBindings, for slots 3 to 21.
     * Slots 0 to 2 hold the root, closeImage and dismissView, which are not listed here and whose
     * tags the constructor later resets.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296689, 3);
        sViewsWithIds.put(2131296727, 4);
        sViewsWithIds.put(2131296886, 5);
        sViewsWithIds.put(2131296538, 6);
        sViewsWithIds.put(2131296554, 7);
        sViewsWithIds.put(2131296704, 8);
        sViewsWithIds.put(2131296735, 9);
        sViewsWithIds.put(2131297031, 10);
        sViewsWithIds.put(2131297094, 11);
        sViewsWithIds.put(2131296715, 12);
        sViewsWithIds.put(2131296690, 13);
        sViewsWithIds.put(2131296722, 14);
        sViewsWithIds.put(2131296716, 15);
        sViewsWithIds.put(2131296691, 16);
        sViewsWithIds.put(2131296723, 17);
        sViewsWithIds.put(2131297214, 18);
        sViewsWithIds.put(2131297134, 19);
        sViewsWithIds.put(2131297135, 20);
        sViewsWithIds.put(2131297217, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityHandleNodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the bindings array: one slot for each index from 0 to 21, and 21 is
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivityHandleNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which is why
        // onFieldChange always returns false. Each cast takes a view by slot number, so an index
        // must agree with sViewsWithIds and with the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.jw.smartcloud.view.CustomTextView) bindings[2]
            , (com.jw.smartcloud.view.CustomTextView) bindings[18]
            , (com.jw.smartcloud.view.CustomTextView) bindings[21]
            );
        // The three views held in slots 0 to 2 have their tags reset to null once they are stored
        // in fields.
        this.closeImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissView.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after rootLayout is assigned, so the rebind it schedules finds
        // every view field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in. That is enough, because
                // executeBindings tests the mask 0x3, which includes this bit, so every binding is
                // redone.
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
        // 16 is the variable id for viewModel. Any other id returns false and changes nothing. A
        // null view model is accepted, and executeBindings then binds null commands.
        if (16 == variableId) {
            this.viewModel = (com.jw.smartcloud.viewmodel.workbench.HandleNodeVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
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
        // The flags are read and zeroed in one synchronized block, so a flag set while the rest of
        // this method runs is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.jw.smartcloud.viewmodel.workbench.HandleNodeVM viewModel = this.viewModel;
        // viewModel.dismissCommand
        Notifier viewModelDismissCommand = null;
        // viewModel.closeCommand
        Notifier viewModelCloseCommand = null;

        // 0x3 covers both the viewModel bit and the full-rebind bit. For example, after
        // setVariable alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both commands are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dismissCommand
                    viewModelDismissCommand = viewModel.dismissCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When viewModel is null, both commands stay null and are passed to bindCommand as
            // null.
            BindingAdapters.bindCommand(this.closeImage, viewModelCloseCommand, false);
            BindingAdapters.bindCommand(this.dismissView, viewModelDismissCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
