/*
 * Binds a search screen to ChoiceBoxMoreSearchVM in both directions: the view model's keywords
 * field fills the search input, and searchTextListener writes typed text back into it. The refresh
 * layout gets the refresh and load-more commands, and the cancel text gets the close command.
 * Three dirty bits drive executeBindings: 0x1 when the observed keywords field changes, 0x2 when a
 * new view model is set, and 0x4 for the full bind from invalidateAll. Each block runs only for
 * the bits it depends on.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import butterknife.R;

public class ActivityChoiceBoxMoreSearchBindingImpl extends ActivityChoiceBoxMoreSearchBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots 4 to 9 of the ten-entry bindings array, which the constructor casts to
        // the header, both lists, the content layout and two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296373, 4);
        sViewsWithIds.put(2131296697, 5);
        sViewsWithIds.put(2131296689, 6);
        sViewsWithIds.put(2131296721, 7);
        sViewsWithIds.put(R.id.text, 8);
        sViewsWithIds.put(2131297091, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityChoiceBoxMoreSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 3 hold the search input, refresh layout and cancel text
        // that carry bindings, and 4 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityChoiceBoxMoreSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, the one updateRegistration(0, ...) uses for the
        // keywords observable.
        super(bindingComponent, root, 1
            , (com.jw.smartcloud.view.CustomTextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; every block in executeBindings tests a mask containing 0x4, so
                // the full bind still reads the view model and wires everything.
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
        // Only id 7 is accepted; 0x2 is ORed in so pending keyword or full-bind bits survive.
        if (7 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreSearchVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class requests a rebind when this returns true, and slot 0 is the only slot
        // ever registered, by the keywords observable.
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
        // Other field ids leave the flags untouched and report no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step lets a change that arrives mid-bind set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        util.callback.Notifier viewModelOnLoadMoreCommand = null;
        util.callback.Notifier viewModelOnRefreshCommand = null;
        com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreSearchVM viewModel = mViewModel;
        java.lang.String viewModelKeywordsGet = null;
        util.callback.Notifier viewModelCloseCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelKeywords = null;

        // Runs for any bit; when the view model or its keywords field is null the text stays null,
        // and null is what setText receives.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                    // read viewModel.keywords
                    viewModelKeywords = viewModel.keywords;
                }
                // Registering on every pass moves the slot 0 listener to whichever keywords field
                // the current view model holds, or removes it when that is null, so a replaced
                // view model's field stops marking this binding dirty.
                updateRegistration(0, viewModelKeywords);


                if (viewModelKeywords != null) {
                    // read viewModel.keywords.get()
                    viewModelKeywordsGet = viewModelKeywords.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordsGet);
        }
        // The watcher is attached only on the full bind because searchTextListener is a field that
        // never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        // Example: typing sets keywords, its callback sets 0x1, and on the next bind 0x1 & 0x6 is
        // zero, so only setText runs and the three commands are not rebound; a new view model sets
        // 0x2 and rebinds all three.
        if ((dirtyFlags & 0x6L) != 0) {

            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindLoadMore(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindRefresh(this.refreshLayout, viewModelOnRefreshCommand);
            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindCommand(this.cancelText, viewModelCloseCommand, false);
        }
    }
    // Listeners
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keywords.get()
            //         is viewModel.keywords.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel
            com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreSearchVM viewModel = mViewModel;
            // viewModel.keywords
            androidx.databinding.ObservableField<java.lang.String> viewModelKeywords = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keywords != null
            boolean viewModelKeywordsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no keywords field the typed text is dropped; nothing is stored
            // until both exist.
            if (viewModelJavaLangObjectNull) {


                viewModelKeywords = viewModel.keywords;

                viewModelKeywordsJavaLangObjectNull = (viewModelKeywords) != (null);
                if (viewModelKeywordsJavaLangObjectNull) {




                    // Setting the field fires its change callback, which marks 0x1 and on the next
                    // bind writes the same text back into searchInput.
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
