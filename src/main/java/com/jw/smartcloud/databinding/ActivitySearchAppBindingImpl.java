/*
 * Two-way binds the search-app layout to a SearchAppVM. The keyword ObservableField fills
 * searchInput, text typed into searchInput is written back into keyword, and a click on searchIcon
 * calls the view model's onBackClicked. Dirty bits record why a pass is due: 0x1 means keyword
 * changed, 0x2 a new view model, 0x4 a full invalidate. executeBindings reads and clears them,
 * moves its observer to the current keyword field and pushes the text; it attaches the text
 * watcher and click listener only in a pass with 0x4. Both listeners read mViewModel when they
 * fire, so they follow later setVariable calls.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.viewmodel.appcenter.SearchAppVM;

public class ActivitySearchAppBindingImpl extends ActivitySearchAppBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Table slots 3 and 4 are the container and the result list; the bound icon and input,
        // slots 1 and 2, are not listed.
        sViewsWithIds.put(2131296439, 3);
        sViewsWithIds.put(2131296689, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Runs on every text change once setTextWatcher has installed the listener, and copies the
        // text into keyword. While the view model or its keyword is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel
            SearchAppVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeywordJavaLangObjectNull = (viewModel.keyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    // Setting keyword fires the registered observer, so bit 0x1 is set and a
                    // rebind follows. setText then gets the same string, and
                    // TextViewBindingAdapter skips it when it equals the text already shown.
                    viewModel.keyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySearchAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySearchAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.searchInput.setTag(null);
        this.searchIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A new view model sets 0x2, which makes the next pass read its keyword and move the
        // registration off the old field.
        if (43 == variableId) {
            this.mViewModel = (SearchAppVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(43);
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
                ObservableField field = (ObservableField) object;
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelKeyword(int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; other ids return
        // false and cause no rebind.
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
        ObservableField<java.lang.String> viewModelKeyword = null;
        SearchAppVM viewModel = mViewModel;

        // 0x7 catches any of the three bits. After typing, only 0x1 is set: 0x1 & 0x7 = 1, so
        // keyword is read and pushed to searchInput, while 0x1 & 0x4 = 0, so the listeners are not
        // attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.keyword;
                }
                // Called even with null, which drops the old registration, so a replaced or
                // cleared view model no longer triggers this binding.
                updateRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelKeywordGet = viewModelKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // With the other three callbacks null, the inverse listener is the only hook installed
            // on searchInput.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
            this.searchIcon.setOnClickListener(mCallback1);
        }
    }
    // callback for mCallback1: the icon click leaves the screen
    @Override
    public final void onItemClick(int position, View callbackArg) {
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // position is not checked because mCallback1 is the only callback; nothing happens
            // when no view model is set.
            viewModel.onBackClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
