/*
 * Keeps a search EditText in two-way sync with the view model's titleFilter field, and attaches
 * the view model's load-more and refresh commands to a SmartRefreshLayout. setVariable, field
 * changes and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears them under the lock and updates only the parts whose masks match. titleFilter is
 * registered as local field 0, so its changes come back through onFieldChange. The two commands
 * are reread only when the view model itself changes or everything is invalidated.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.viewmodel.NewsNoticeLVM;

public class ActivityNewsNoticeBindingImpl extends ActivityNewsNoticeBinding {

    /**
     * Slots 3 and 4 receive cancelButton and listView. Slots 0 to 2, the root, searchInput and
     * refreshLayout, are not in this map.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296373, 3);
        sViewsWithIds.put(2131296689, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.titleFilter
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            NewsNoticeLVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelTitleFilter = viewModel.titleFilter;
                if (viewModelTitleFilter != null) {
                    viewModelTitleFilter.set(textString);
                }
            }
        }
    };

    public ActivityNewsNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityNewsNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 matches the single titleFilter registration. refreshLayout, like searchInput, is
        // an expression target taken from its slot, so its tag is cleared below.
        super(bindingComponent, root, 1
            , (com.jw.smartcloud.view.CustomTextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.searchInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone satisfies all three masks, 0x7, 0x6 and 0x4, so every binding runs.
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
        // Only id 30 is accepted. The cast runs before the flag is set, so a wrong type throws
        // without marking anything dirty.
        if (30 == variableId) {
            this.mViewModel = (NewsNoticeLVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, titleFilter, is ever registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                ObservableField<?> viewModelTitleFilter = (ObservableField<?>) object;
                return onChangeViewModelTitleFilter(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitleFilter(int fieldId) {
        // Any fieldId other than 0 returns false and leaves the flags unchanged.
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
        // Copying and clearing in one locked step keeps changes made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleFilterGet = null;
        com.jw.smartcloud.viewmodel.NewsNoticeLVM viewModel = mViewModel;
        Notifier viewModelOnLoadMoreCommand = null;
        Notifier viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleFilter = null;

        // Any flag rereads the filter text, including flag 0 alone, which is the only flag a
        // titleFilter change sets.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleFilter
                    viewModelTitleFilter = viewModel.titleFilter;
                }
                // Called with null as well, which keeps local field 0 tied to the current view
                // model's titleFilter.
                updateRegistration(0, viewModelTitleFilter);


                if (viewModelTitleFilter != null) {
                    // read viewModel.titleFilter.get()
                    viewModelTitleFilterGet = viewModelTitleFilter.get();
                }
        }
        // 0x6 excludes flag 0, so typing in the search box, which sets only 0x1 through
        // titleFilter, does not rebind the refresh commands: 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelTitleFilterGet);
        }
        // Only a full invalidation installs the watcher. For example, setVariable leaves 0x2, and
        // 0x2 & 0x4 is 0.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Without a view model both commands are null, and that null is what the adapters
            // receive.
            BindingAdapters.bindLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            BindingAdapters.bindRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleFilter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
