/*
 * Binds a search screen to ChoiceBoxSearchViewModel: the keywords field fills the search input,
 * and searchTextListener writes typed text back, so the two stay in step. The refresh layout gets
 * the view model's refresh and load-more commands. Bit 0x1 marks a keywords change, 0x2 a new view
 * model and 0x4 the full bind. executeBindings copies and clears the bits under lock, then runs
 * only the blocks whose masks they hit.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivityChoiceBoxSearchBindingImpl extends ActivityChoiceBoxSearchBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values 3 and 4 are the slots the constructor casts to headerView and resultList.
        sViewsWithIds.put(2131296373, 3);
        sViewsWithIds.put(2131296689, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityChoiceBoxSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the search input, 2 the refresh layout, and 3 and 4 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityChoiceBoxSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the keywords observable registered as slot 0.
        super(bindingComponent, root, 1
            , (com.jw.smartcloud.view.CustomTextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // The bound input, root and refresh layout have their tags cleared after lookup; slots 3
        // and 4 keep theirs.
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which is in every mask that executeBindings tests, so the first
                // pass does all the work.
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
        // Only id 9 is accepted; ORing 0x2 keeps any pending keyword or full-bind bits.
        if (9 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.workbench.ChoiceBoxSearchViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; slot 0, the keywords observable,
        // is the only registered slot.
        switch (localFieldId) {
            case 0 :
                androidx.databinding.ObservableField<?> viewModelKeywords = (androidx.databinding.ObservableField<?>) object;
                return onChangeViewModelKeywords(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeywords(int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to other field ids are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under one lock, so bits set during the bind are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        util.callback.Notifier viewModelOnLoadMoreCommand = null;
        util.callback.Notifier viewModelOnRefreshCommand = null;
        java.lang.String viewModelKeywordsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeywords = null;
        com.jw.smartcloud.viewmodel.workbench.ChoiceBoxSearchViewModel viewModel = mViewModel;

        // Runs for any bit; a null view model or null keywords field leaves the text null, and
        // null is what setText receives.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.keywords
                    viewModelKeywords = viewModel.keywords;
                }
                // Re-registering each pass follows the current view model's keywords field and
                // drops the old one, or unregisters when the field is null.
                updateRegistration(0, viewModelKeywords);


                if (viewModelKeywords != null) {
                    // read viewModel.keywords.get()
                    viewModelKeywordsGet = viewModelKeywords.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordsGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // searchTextListener never changes, so the watcher is attached only on the full bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        // Example: a typed change only sets 0x1, and 0x1 & 0x6 is zero, so the refresh and
        // load-more commands are bound again only for a new view model or the full bind.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindLoadMore(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindRefresh(this.refreshLayout, viewModelOnRefreshCommand);
        }
    }
    // Listeners
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keywords.get()
            //         is viewModel.keywords.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel.keywords
            androidx.databinding.ObservableField<java.lang.String> viewModelKeywords = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keywords != null
            boolean viewModelKeywordsJavaLangObjectNull = false;
            // viewModel
            com.jw.smartcloud.viewmodel.workbench.ChoiceBoxSearchViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Typed text is dropped while the view model or its keywords field is null.
            if (viewModelJavaLangObjectNull) {


                viewModelKeywords = viewModel.keywords;

                viewModelKeywordsJavaLangObjectNull = (viewModelKeywords) != (null);
                if (viewModelKeywordsJavaLangObjectNull) {




                    // This set fires the field's callback, which marks 0x1 so the next bind writes
                    // the same text back into searchInput.
                    viewModelKeywords.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keywords
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
