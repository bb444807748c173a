/*
 * Binds a layout with a LinearLayout root and three TextViews, none of which take a value from the
 * view model. The constructor has mapBindings collect the views into a four-slot array, passes
 * slots 1 to 3 to the parent class and keeps slot 0 as the root, then invalidateAll marks a pass
 * as pending. setVariable accepts only variable id 47, and executeBindings does nothing but clear
 * the dirty flags, so a rebind leaves every view as it was inflated.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.viewmodel.SetSystemPermissionViewModel;

public class ActivitySetSystemPermissionBindingImpl extends ActivitySetSystemPermissionBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a key to the slot of the bindings array that mapBindings fills; the
        // constructor reads slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297172, 1);
        sViewsWithIds.put(2131297087, 2);
        sViewsWithIds.put(2131297145, 3);
    }
    @NonNull
    public final LinearLayout root;

    public ActivitySetSystemPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySetSystemPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched here; slots go in the
        // order 2, 3, 1 to match the parent's parameter order, not the order of the map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with one pending flag; hasPendingBindings reports
                // true until executeBindings resets it to 0.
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
        if (47 == variableId) {
            // the view model is accepted but nothing in this layout is bound to it
            SetSystemPermissionViewModel viewModel = (SetSystemPermissionViewModel) variable;
        }
        else {
            // Any other id returns false, which tells the caller that the variable does not belong
            // to this layout.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
