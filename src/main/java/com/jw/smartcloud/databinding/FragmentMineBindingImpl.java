/*
 * Binds a MineViewModel to a fragment layout: its observable name is passed to an image-loading
 * adapter for userName, and four commands become click handlers on an image and three other views.
 * setVariable and the name listener set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under a lock and updates the views the bits select. Commands have no
 * listener, so they are read only when the view model is replaced or everything is invalidated.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 come from these seven ids; slots 0 to 5 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296996, 6);
        sViewsWithIds.put(2131297193, 7);
        sViewsWithIds.put(2131297100, 8);
        sViewsWithIds.put(2131297177, 9);
        sViewsWithIds.put(2131297099, 10);
        sViewsWithIds.put(2131297106, 11);
        sViewsWithIds.put(2131297124, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView2;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the highest index cast in the private constructor, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is needed, for the name registered at index 0.
        super(bindingComponent, root, 1
            , (com.jw.smartcloud.view.CustomTextView) bindings[3]
            , (com.jw.smartcloud.view.CustomTextView) bindings[4]
            , (com.jw.smartcloud.view.CustomTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.myFilesView.setTag(null);
        this.operationView.setTag(null);
        this.profileView.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks 0x7 and 0x6, so the first pass sets the click handlers
                // and the name image.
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
        // Any other id returns false.
        if (26 == variableId) {
            this.mMineViewModel = (com.jw.smartcloud.viewmodel.MineViewModel) variable;
            synchronized(this) {
                // Bit 0x2 lies in both masks, so replacing the view model resets all four handlers
                // and re-reads the name.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(26);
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
                return onChangeMineViewModelName(fieldId);
        }
        return false;
    }
    public final boolean onChangeMineViewModelName(int fieldId) {
        // Only a whole-value change (fieldId 0) marks the name dirty. Bit 0x1 is outside 0x6, so
        // the handlers stay as they are.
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
        // The flags are swapped out under the lock, so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mineViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mineViewModelName = null;
        Notifier mineViewModelProfileCommand = null;
        Notifier mineViewModelOperationCommand = null;
        Notifier mineViewModelMyFilesCommand = null;
        Notifier mineViewModelImageCommand = null;
        com.jw.smartcloud.viewmodel.MineViewModel mineViewModel = mMineViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Worked case: a name change alone gives flags 0x1, and 0x1 & 0x6 is zero, so the
            // commands are not re-read. The name block below runs for any bit.
            if ((dirtyFlags & 0x6L) != 0) {



                        if (mineViewModel != null) {
                            // read mineViewModel.profileCommand
                            mineViewModelProfileCommand = mineViewModel.profileCommand;
                            // read mineViewModel.operationCommand
                            mineViewModelOperationCommand = mineViewModel.operationCommand;
                            // read mineViewModel.myFilesCommand
                            mineViewModelMyFilesCommand = mineViewModel.myFilesCommand;
                            // read mineViewModel.imageCommand
                            mineViewModelImageCommand = mineViewModel.imageCommand;
                        }
            }


                    if (mineViewModel != null) {
                        // read mineViewModel.name
                        mineViewModelName = mineViewModel.name;
                    }
                    // Re-registering slot 0 on each pass moves the listener to the current view
                    // model's name. With no view model, both the field and the string are null.
                    updateRegistration(0, mineViewModelName);


                    if (mineViewModelName != null) {
                        // read mineViewModel.name.get()
                        mineViewModelNameGet = mineViewModelName.get();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setOnClickCommand(this.mboundView2, mineViewModelImageCommand, false);
            BindingAdapters.setOnClickCommand(this.myFilesView, mineViewModelMyFilesCommand, false);
            BindingAdapters.setOnClickCommand(this.operationView, mineViewModelOperationCommand, false);
            BindingAdapters.setOnClickCommand(this.profileView, mineViewModelProfileCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the name string, null as the first drawable and a drawable loaded from
            // userName's context as the second.
            BindingAdapters.loadImage(this.userName, mineViewModelNameGet, null, AppCompatResources.getDrawable(this.userName.getContext(), 2131231073), 8);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineViewModel.name
        flag 1 (0x2L): mineViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
