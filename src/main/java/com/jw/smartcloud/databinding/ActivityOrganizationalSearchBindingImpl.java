/*
 * Binds the person-search screen to an OrganizationalSearchVM: it keeps the search EditText and
 * the view model's searchKeyword in sync in both directions, and it routes back-icon clicks to the
 * view model. Pending work is kept as bits in mDirtyFlags. setVariable, onFieldChange and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views they cover. Text flows out to the box through
 * executeBindings and back in through searchTextListener, which the first binding pass attaches to
 * the EditText.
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
import com.jw.smartcloud.BR;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalSearchVM;

// 人员检索界面
public class ActivityOrganizationalSearchBindingImpl extends ActivityOrganizationalSearchBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 3 to 5 of the bindings array, so mapBindings can place the
     * views it finds by id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout4;// 最外层布局
    @Nullable
    public final View.OnClickListener backClickListener;
    // inverse binding
    public InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.get()
            String viewModelSearchKeywordGet = TextViewBindingAdapter.getTextString(searchEditText);// 搜索的文本
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchKeyword
            ObservableField<java.lang.String> viewModelSearchKeyword = null;
            // viewModel.searchKeyword != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;
            OrganizationalSearchVM viewModel = ActivityOrganizationalSearchBindingImpl.this.viewModel;// 绑定的View Model

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchKeyword = viewModel.searchKeyword;

                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {
                    // Setting the field fires a change notice that sets bit 0x1 and triggers a
                    // rebind. The adapter's setText then finds the same text already in the box
                    // and leaves it alone, so the round trip does not loop.
                    viewModelSearchKeyword.set(viewModelSearchKeywordGet);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 for a searchKeyword change, 0x2 for a replaced view model and 0x4 for a
     * full rebind from invalidateAll. The starting value of -1 marks everything until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296439, 3);// 头部布局
        sViewsWithIds.put(2131297008, 4);// 选项卡
        sViewsWithIds.put(2131296689, 5);// 搜索结果列表
    }

    public ActivityOrganizationalSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 to 2 are filled from binding tags (root, back icon, search box)
        // and 3 to 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityOrganizationalSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding tracks; searchKeyword uses local field
        // 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]// 头部布局
                , (EditText) bindings[2]// 搜索框
                , (ImageView) bindings[1]// 返回按钮
                , (RecyclerView) bindings[5]// 搜索结果列表
                , (TabLayout) bindings[4]// 选项卡
        );

        // Clears the tags that mapBindings used to find these views.
        this.searchEditText.setTag(null);// 搜索框
        this.searchIconView.setTag(null);// 返回按钮
        this.rootLayout4 = (LinearLayout) bindings[0];// 最外层布局
        this.rootLayout4.setTag(null);// 最外层布局
        setRootTag(root);

        // listeners
        backClickListener = new PositionClickListener(this, 1);// 返回
        // Runs last, after every view and the back listener are assigned, so the first pass can
        // use them. It sets bit 0x4 and schedules that pass.
        invalidateAll();
    }

    /**
     * Callback given to backClickListener when it is built. The position is ignored and the click
     * goes to the view model's onBackClicked, or is dropped while no view model is bound.
     */
    @Override
    public final void onItemClick(int position, View clickedView) {
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackClicked();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, because bit 0x4 on its own already
            // makes executeBindings redo every step.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false so the caller can tell the
        // variable was not taken.
        if (37 == variableId) {
            this.viewModel = (OrganizationalSearchVM) variable;
            synchronized (this) {
                // Bit 0x2 redoes the keyword read and setText. Because it lacks 0x4, it leaves the
                // text watcher and click listener as they were.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(37);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (searchKeyword) is observed, so a change reported on any other slot
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeSearchTextDirty(fieldId);
        }
        return false;
    }

    public final boolean onChangeSearchTextDirty(int fieldId) {
        switch (fieldId) {
            // ObservableField reports a new value under BR._all; other property ids do not dirty
            // the binding.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // this pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchKeywordGet = null;
        // viewModel.searchKeyword
        ObservableField<java.lang.String> viewModelSearchKeyword = null;
        OrganizationalSearchVM viewModel = this.viewModel;// 绑定的View Model
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSearchKeyword = viewModel.searchKeyword;
            }
            // Points local field 0 at the current view model's field and drops the listener on any
            // earlier one; passing null unregisters it.
            updateRegistration(0, viewModelSearchKeyword);

            // With no view model or no field, the text stays null and setText clears the box.
            if (viewModelSearchKeyword != null) {
                // read viewModel.searchKeyword.get()
                viewModelSearchKeywordGet = viewModelSearchKeyword.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchKeywordGet);
        }
        // Only a full rebind (bit 0x4) attaches the watcher and the click listener, so they are
        // set once rather than on every keyword change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);// 搜索框
            this.searchIconView.setOnClickListener(backClickListener);// 返回按钮
        }
    }
}
