/*
 * Binds a BaseViewModel to a layout whose root includes a toolbar layout that has its own binding.
 * That child binding is kept in toolbarBinding and registered as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it,
 * so the toolbar refreshes together with this binding.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.base.BaseViewModel;

public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has two slots, matching the two-entry bindings array. The layout in
        // slot 0 includes layout_toolbar_white, and that layout's binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_white"},
            new int[] {1},
            new int[] {2131493063});
        // No id map is needed, because only the root and the include are used.
        sViewsWithIds = null;
    }
    @Nullable
    public final com.jw.smartcloud.databinding.LayoutToolbarWhiteBinding toolbarBinding;

    public ActivityBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.rootView.setTag(null);
        this.toolbarBinding = (com.jw.smartcloud.databinding.LayoutToolbarWhiteBinding) bindings[1];
        // Registering the child ties it to this binding, so this binding's passes can drive it.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so the next pass redraws both.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on makes the toolbar's bindings follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            this.mViewModel = (BaseViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jw.smartcloud.base.BaseViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // The view model is pushed into the toolbar only when there is a new view model (0x1)
            // or a full refresh (0x2).
            this.toolbarBinding.setViewModel(viewModel);
        }
        // The toolbar's pending bindings run on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
