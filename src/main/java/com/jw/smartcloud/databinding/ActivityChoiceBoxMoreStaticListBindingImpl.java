/*
 * Binds a screen whose only looked-up view is a RecyclerView in slot 1, next to the root layout in
 * slot 0. Nothing in the layout depends on a variable, so the dirty bits only record that a pass
 * is due, and executeBindings clears them without touching any view.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreStaticListVM;

public class ActivityChoiceBoxMoreStaticListBindingImpl extends ActivityChoiceBoxMoreStaticListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 1 is the slot the constructor casts to itemList.
        sViewsWithIds.put(2131296689, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityChoiceBoxMoreStaticListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root layout and 1 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityChoiceBoxMoreStaticListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever set, since setVariable never marks the view model bit.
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
        // Id 8 returns true without keeping the value; null passes the cast, while another type
        // throws ClassCastException.
        if (8 == variableId) {
            // nothing in the layout uses the view model, so it is only type-checked
            ChoiceBoxMoreStaticListVM viewModel = (ChoiceBoxMoreStaticListVM) variable;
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
        synchronized(this) {
            // Clearing the bits is the whole bind and makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
