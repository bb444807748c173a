/*
 * Binds an AppCenterVM to a keyword text view and to two views that carry commands. mapBindings
 * fills a ten-slot array: slots 1 to 3 hold tagged views and slots 4 to 9 are found by id. The
 * keyword observable is watched in local field 0. executeBindings reads keyword, manageAppCommand
 * and searchCommand after setVariable, the keyword callback or invalidateAll has set dirty bits.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import butterknife.R;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

public class ActivityAppCenterBindingImpl extends ActivityAppCenterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This map links view ids to array slots 4 to 9 for views that have ids but no binding
        // tags.
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.app_list, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.selected_list, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAppCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityAppCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local-field slot is reserved for the keyword observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.jw.smartcloud.view.CustomTextView) bindings[1]
            );
        // After lookup, the binding tags are cleared on the three tagged views and on the root.
        this.keywordInput.setTag(null);
        this.manageButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and replaces any earlier flags.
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
        // Variable id 2 is the only id this binding accepts; any other id returns false.
        if (2 == variableId) {
            this.mViewModel = (AppCenterVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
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
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(int fieldId) {
        // Only a whole-value change of the keyword (field id 0) sets bit 0x1, and only that bit.
        // The commands are not marked by this callback.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordGet = null;
        com.jw.smartcloud.viewmodel.appcenter.AppCenterVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        Notifier viewModelManageAppCommand = null;
        Notifier viewModelSearchCommand = null;

        // The keyword is refreshed under mask 0x7, which includes its own bit 0x1 as well as the
        // view-model bit and the full-refresh bit.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }

                // Slot 0 links this observable to onChangeViewModelKeyword. A null keyword
                // unregisters the previous one.
                updateRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelKeywordGet = viewModelKeyword.get();
                }
        }
        // The commands use mask 0x6, which leaves out the keyword bit. For example,
        // keyword.set("a") sets the flags to 0x1; 0x1 & 0x6 is 0, so the Notifiers are neither
        // read nor rebound and only keywordInput's text is updated. A new view model (0x2)
        // refreshes all three views.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.manageAppCommand
                    viewModelManageAppCommand = viewModel.manageAppCommand;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no keyword, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordInput, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When no view model is set, both views are passed to bindCommand with null Notifiers.
            BindingAdapters.bindCommand(this.manageButton, viewModelManageAppCommand, false);
            BindingAdapters.bindCommand(this.searchButton, viewModelSearchCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
