/*
 * Binds a cloud-space view model to a fragment layout by copying two observable text fields into
 * two TextViews. setVariable and the field-change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the same lock and updates
 * only the views whose bits are set. Each pass also re-registers listeners on the current
 * observable fields, so replacing the view model moves the listeners to the new fields.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

public class FragmentCloudSpaceBindingImpl extends FragmentCloudSpaceBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag go into slots 3 and 4 of the bindings
        // array, after the tagged slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296996, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCloudSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 5 views, so every index cast in the
        // private constructor must stay below 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentCloudSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the registration indexes 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only served to find these views while mapping, so they are cleared once the
        // views are held in fields.
        this.capacityText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spaceText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both TextViews even before any field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the top bit 0x8 is set, yet it lies in both masks 0xd and 0xe, so every
                // branch of executeBindings runs.
                mDirtyFlags = 0x8L;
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
        // Any other id is rejected with false and leaves the binding untouched.
        if (10 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.CloudSpaceVM) variable;
            synchronized(this) {
                // Bit 0x4 is in both masks, so a new view model, or null, refreshes both texts and
                // re-registers both fields.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for capacityText and 1 for
        // spaceText. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCapacityText(fieldId);
            case 1 :
                return onChangeViewModelSpaceText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCapacityText(int fieldId) {
        // fieldId 0 is the whole-value notice an ObservableField sends on set. Other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpaceText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCapacityTextGet = null;
        com.jw.smartcloud.viewmodel.CloudSpaceVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCapacityText = null;
        java.lang.String viewModelSpaceTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpaceText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Worked case: only capacityText changed, so the flags are 0x1. 0x1 & 0xd is nonzero
            // and 0x1 & 0xe is zero, so only the capacity text is read and set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capacityText
                        viewModelCapacityText = viewModel.capacityText;
                    }
                    // Registering the current field, even a null one, keeps slot 0 on this view
                    // model's field, so a replaced field no longer reaches this binding.
                    updateRegistration(0, viewModelCapacityText);


                    // With no view model or no field the value stays null, and the TextView is set
                    // from null.
                    if (viewModelCapacityText != null) {
                        // read viewModel.capacityText.get()
                        viewModelCapacityTextGet = viewModelCapacityText.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spaceText
                        viewModelSpaceText = viewModel.spaceText;
                    }
                    updateRegistration(1, viewModelSpaceText);


                    if (viewModelSpaceText != null) {
                        // read viewModel.spaceText.get()
                        viewModelSpaceTextGet = viewModelSpaceText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityText, viewModelCapacityTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spaceText, viewModelSpaceTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.capacityText
        flag 1 (0x2L): viewModel.spaceText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
