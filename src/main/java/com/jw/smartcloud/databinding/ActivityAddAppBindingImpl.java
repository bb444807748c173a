/*
 * Binds the observable keyword of an AppCenterVM to nameText. mapBindings fills a seven-slot array
 * from binding tags and the static id map, and the constructor hands the slots out. setVariable,
 * the keyword callback and invalidateAll each set a bit in mDirtyFlags; executeBindings then reads
 * the keyword, re-registers its listener and sets the text.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

import com.jw.smartcloud.viewmodel.appcenter.AppCenterVM;

public class ActivityAddAppBindingImpl extends ActivityAddAppBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag are found through this map from view id to
        // array slot, covering slots 2 to 6. Slot 0 is the root and slot 1 is the tagged nameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(R.id.app_list, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.selected_list, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAddAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityAddAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local-field slot is reserved for the keyword observable. countText receives slot 2,
        // which is the view found by the search_bar id.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.jw.smartcloud.view.CustomTextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, and after this call it is the only bit set.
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
        // Local field 0 is the keyword slot registered in executeBindings. Any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(int fieldId) {
        // An ObservableField reports field id 0 when its whole value is set, so only that id marks
        // the keyword dirty (0x1). Returning true makes the library schedule a rebind.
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

        // Mask 0x7 combines keyword (0x1), view model (0x2) and full refresh (0x4). For example,
        // after keyword.set("mail") the flags are 0x1, 0x1 & 0x7 is non-zero, and nameText shows
        // "mail".
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }

                // Registering again on every pass moves the listener onto the current keyword
                // field, or removes it when that field is null. A replaced view model therefore
                // stops triggering rebinds.
                updateRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelKeywordGet = viewModelKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null keyword leaves the text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelKeywordGet);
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
