/*
 * Keeps a search EditText in two-way sync with the view model's searchKeyword field, on a layout
 * whose other views are only looked up by id. setVariable and field-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, writes the keyword into the EditText and, on a full invalidation, attaches a text
 * watcher. That watcher, searchInputandroidTextAttrChanged, carries user edits back into the same
 * ObservableField, which is registered as local field 0.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jw.smartcloud.viewmodel.mine.MyFileSearchVM;

public class ActivityMyFileSearchBindingImpl extends ActivityMyFileSearchBinding {

    /**
     * Maps view ids to slots in the bindings array that mapBindings fills: slot 2 becomes the
     * CustomTextView, 3 the TabLayout and 4 the RecyclerView. Slots 0 and 1, the root and the
     * search input, are not in this map.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297162, 2);
        sViewsWithIds.put(2131297008, 3);
        sViewsWithIds.put(2131296689, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.searchKeyword
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            MyFileSearchVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSearchKeyword = viewModel.searchKeyword;
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills an array of 5 slots, which the private constructor casts
     * into typed view fields.
     */
    public ActivityMyFileSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityMyFileSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single searchKeyword
        // registration at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.jw.smartcloud.view.CustomTextView) bindings[2]
            );
        this.searchInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with exactly flag 2 and schedules the first rebind,
        // which writes the keyword and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because flag 2 alone passes both the 0x7 and 0x4 tests in
        // executeBindings, so every binding still runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones initial value.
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
        // Only variable id 27 is accepted; any other id changes nothing and returns false. The
        // cast runs before the flag is set, so a value of the wrong type throws ClassCastException
        // without marking anything dirty.
        if (27 == variableId) {
            this.mViewModel = (MyFileSearchVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchKeyword field registered in executeBindings. No other index
        // is ever registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                ObservableField<?> viewModelSearchKeyword = (ObservableField<?>) object;
                return onChangeViewModelSearchKeyword(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchKeyword(int fieldId) {
        // Only fieldId 0 marks flag 0 dirty and returns true to ask for a rebind; any other id
        // leaves the flags untouched.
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
        // Copying and clearing the flags in one locked step means a change that arrives while
        // bindings run sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGet = null;
        com.jw.smartcloud.viewmodel.mine.MyFileSearchVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;

        // 0x7 matches any of the three flags, so the keyword is reread after any change. For
        // example, setVariable leaves 0x2, and 0x2 & 0x7 is 2, so this branch runs.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                // Called with null as well when there is no view model, which keeps local field 0
                // tied to the current view model's field rather than an earlier one.
                updateRegistration(0, viewModelSearchKeyword);


                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no field, viewModelSearchKeywordGet stays null, and that null
            // is what setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchKeywordGet);
        }
        // Only the invalidateAll flag reaches here. After setVariable alone, dirtyFlags is 0x2 and
        // 0x2 & 0x4 is 0, so the watcher from the first pass stays in place.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
