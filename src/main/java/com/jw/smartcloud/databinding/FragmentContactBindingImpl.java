/*
 * Binds a contact view model to a fragment layout: its observable organization name fills one
 * TextView, and three of its commands become click handlers on two TextViews and the title view.
 * Changes arrive through setVariable or the organization-name listener, and each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under a lock and
 * updates the views the bits select. Commands are plain fields, so they are re-read only when the
 * view model is replaced or everything is invalidated.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import butterknife.R;

public class FragmentContactBindingImpl extends FragmentContactBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 12 of the bindings array come from these eight view ids; slots 0 to 4 are the
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296996, 5);
        sViewsWithIds.put(2131297146, 6);
        sViewsWithIds.put(2131296731, 7);
        sViewsWithIds.put(2131296627, 8);
        sViewsWithIds.put(2131296733, 9);
        sViewsWithIds.put(2131296732, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(2131296703, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public FragmentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 array slots cover the highest index, 12, used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleText while slot 2 becomes mboundView1, so field names do not follow
        // slot numbers. The count 1 is the single observable slot used by updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (com.jw.smartcloud.view.CustomTextView) bindings[1]
            , (com.jw.smartcloud.view.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces the first pass to set the text and all three click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks 0x7 and 0x6, so every branch runs.
                mDirtyFlags = 0x4L;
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
        // Only this variable id belongs to the layout; other ids return false.
        if (11 == variableId) {
            this.contactViewModel = (com.jw.smartcloud.viewmodel.contacts.ContactViewModel) variable;
            synchronized(this) {
                // Bit 0x2 falls in the 0x6 mask, so a replaced view model re-reads its commands as
                // well as its organization name.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the organization name registered in executeBindings; other slots
                // report no change.
                return onChangeContactViewModelOrganizationName(fieldId);
        }
        return false;
    }
    public final boolean onChangeContactViewModelOrganizationName(int fieldId) {
        // Only a whole-value change (fieldId 0) marks the text dirty. Bit 0x1 lies outside the 0x6
        // mask, so the click handlers are not reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a change arriving mid-pass schedules a
            // new pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactViewModelOrganizationNameGet = null;
        Notifier contactViewModelMyDepartmentCommand = null;
        Notifier contactViewModelSearchCommand = null;
        Notifier contactViewModelOpenMyDepartmentCommand = null;
        androidx.databinding.ObservableField<java.lang.String> contactViewModelOrganizationName = null;
        com.jw.smartcloud.viewmodel.contacts.ContactViewModel contactViewModel = this.contactViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Worked case: a name change alone gives flags 0x1. 0x1 & 0x6 is zero, so the commands
            // are skipped, while the name block under 0x7 still runs.
            if ((dirtyFlags & 0x6L) != 0) {



                        if (contactViewModel != null) {
                            // read contactViewModel.myDepartmentCommand
                            contactViewModelMyDepartmentCommand = contactViewModel.myDepartmentCommand;
                            // read contactViewModel.searchCommand
                            contactViewModelSearchCommand = contactViewModel.searchCommand;
                            // read contactViewModel.openMyDepartmentCommand
                            contactViewModelOpenMyDepartmentCommand = contactViewModel.openMyDepartmentCommand;
                        }
            }


                    // The name is read for any dirty bit, since every bit lies within 0x7.
                    if (contactViewModel != null) {
                        // read contactViewModel.organizationName
                        contactViewModelOrganizationName = contactViewModel.organizationName;
                    }
                    // Re-registering on each pass keeps slot 0 on the current view model's field.
                    // With no view model the field is null and the text is set from null.
                    updateRegistration(0, contactViewModelOrganizationName);


                    if (contactViewModelOrganizationName != null) {
                        // read contactViewModel.organizationName.get()
                        contactViewModelOrganizationNameGet = contactViewModelOrganizationName.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactViewModelOrganizationNameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view gets the command read above, or null when there is no view model.
            BindingAdapters.setOnClickCommand(this.mboundView2, contactViewModelSearchCommand, false);
            BindingAdapters.setOnClickCommand(this.mboundView3, contactViewModelOpenMyDepartmentCommand, false);
            BindingAdapters.setOnClickCommand(this.titleText, contactViewModelMyDepartmentCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactViewModel.organizationName
        flag 1 (0x2L): contactViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
