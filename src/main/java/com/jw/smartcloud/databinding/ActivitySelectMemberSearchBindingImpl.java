/*
 * Two-way binds the member-search layout to a SelectMemberSearchLVM. searchKeyword fills
 * searchInput, edits flow back through searchTextListener, and a click on searchIcon calls
 * onBackClicked on the view model. Three dirty bits say why a pass is due: 0x1 means the keyword
 * value changed, 0x2 a new view model, 0x4 a full invalidate. Each executeBindings pass clears
 * them, registers on the current searchKeyword and sets the input text. The watcher and click
 * listener are attached only in a pass that has 0x4, which the constructor's invalidateAll
 * provides. The TabLayout and the result list get no bound values.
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

import com.google.android.material.tabs.TabLayout;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.viewmodel.workbench.SelectMemberSearchLVM;

public class ActivitySelectMemberSearchBindingImpl extends ActivitySelectMemberSearchBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Table slots 3, 4 and 5 are the container, the tab layout and the result list; the bound
        // slots 1 and 2 are not listed.
        sViewsWithIds.put(2131296439, 3);
        sViewsWithIds.put(2131297008, 4);
        sViewsWithIds.put(2131296689, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Copies the current input text into searchKeyword after each change. If mViewModel or its
        // searchKeyword is null at that moment, the text goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.get()
            //         is viewModel.searchKeyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;
            // viewModel
            SelectMemberSearchLVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchKeywordJavaLangObjectNull = (viewModel.searchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {




                    // The set notifies the observer registered in executeBindings, which raises
                    // bit 0x1. The rebind then writes the same string back, and setText ignores
                    // text equal to what is shown, so the loop ends there.
                    viewModel.searchKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySelectMemberSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the icon and input at 1 and 2, and the table entries at 3 to
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySelectMemberSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TabLayout) bindings[4]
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
                // 0x4 falls inside both tested masks, 0x7 and 0x4, so an invalidate rebinds the
                // text and also attaches the listeners again.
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
        // 46 is this layout's view model id; bit 0x2 makes the next pass move the registration to
        // the new searchKeyword.
        if (46 == variableId) {
            this.mViewModel = (SelectMemberSearchLVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(46);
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
                return onChangeViewModelSearchKeyword(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchKeyword(int fieldId) {
        // 0 is the id ObservableField.set reports for a changed value; any other id returns false
        // and requests no rebind.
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
        SelectMemberSearchLVM viewModel = mViewModel;
        java.lang.String viewModelSearchKeywordGet = null;
        ObservableField<java.lang.String> viewModelSearchKeyword = null;

        // A new view model alone gives 0x2: 0x2 & 0x7 = 2, so searchKeyword is reread and
        // registered, but 0x2 & 0x4 = 0, so the listeners are not attached again. They read
        // mViewModel when they fire anyway.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.searchKeyword;
                }
                // Passing null when there is no keyword drops the observer on any earlier field.
                updateRegistration(0, viewModelSearchKeyword);


                if (viewModelSearchKeyword != null) {
                    // read viewModel.searchKeyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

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




            // Skipped when no view model is set; position is ignored because only one callback
            // exists.
            viewModel.onBackClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
