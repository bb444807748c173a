/*
 * Connects the operation list screen's views to an OperationListVM. setVariable and the observable
 * callbacks set bits in mDirtyFlags, and executeBindings takes and clears them under the lock. It
 * then updates only the views whose sources changed: title text, right-text visibility, the
 * refresh and load-more commands and the right-text command. A click on the back button goes
 * through mCallback1 to onItemClick, which calls onBackClicked on the view model current at click
 * time.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;
import app.ui.click.PositionClickListener;

import com.jw.smartcloud.base.BaseViewModel;

public class ActivityOperationListBindingImpl extends ActivityOperationListBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Slot 5, the RecyclerView, is found by this id; the other slots come from tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296689, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with this binding as callback and source id 1; it is
     * attached to backButton only on full rebinds.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityOperationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 from tagged views and 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityOperationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches slot 0 (rightTextVisibleObservable) and slot 1 (titleText).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.rightTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // mCallback1 must exist before this call, because the first pass runs with flag 0x8 and
        // attaches it to backButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0xf, 0xd, 0xc, 0xe and 0x8), so
                // everything is reread and rebound.
                mDirtyFlags = 0x8L;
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
        // Only id 34 is accepted; flag 0x4 makes the next pass reread all values from the view
        // model and move both registrations onto it.
        if (34 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.operation.OperationListVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is rightTextVisibleObservable and slot 1 is titleText; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightTextVisibleObservable(fieldId);
            case 1 :
                return onChangeViewModelTitleText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRightTextVisibleObservable(int fieldId) {
        // Only a whole-value change (fieldId 0) sets a flag; other property ids return false.
        // onChangeViewModelTitleText follows the same rule with flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        Notifier viewModelOnLoadMoreCommand = null;
        Notifier viewModelOnRefreshCommand = null;
        int viewModelRightTextVisibleObservableGet = 0;
        androidx.databinding.ObservableInt viewModelRightTextVisibleObservable = null;
        Notifier viewModelRightTextCommand = null;
        com.jw.smartcloud.viewmodel.operation.OperationListVM viewModel = mViewModel;
        java.lang.String viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is visibility changed (0x1), setVariable (0x4) or full rebind (0x8); a titleText
            // change alone (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightTextVisibleObservable
                        viewModelRightTextVisibleObservable = viewModel.rightTextVisibleObservable;
                    }
                    updateRegistration(0, viewModelRightTextVisibleObservable);


                    if (viewModelRightTextVisibleObservable != null) {
                        // read viewModel.rightTextVisibleObservable.get()
                        viewModelRightTextVisibleObservableGet = viewModelRightTextVisibleObservable.get();
                    }
            }
            // Commands are not observed, so a new command object on the same view model reaches
            // the views only after setVariable or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.rightTextCommand
                        viewModelRightTextCommand = viewModel.rightTextCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Registering slot 1 on each such pass follows the current view model's
                    // titleText; a null value leaves the slot watching nothing.
                    updateRegistration(1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindLoadMore(this.refreshLayout, viewModelOnLoadMoreCommand);
            BindingAdapters.bindRefresh(this.refreshLayout, viewModelOnRefreshCommand);
            BindingAdapters.bindCommand(this.rightTextView, viewModelRightTextCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The raw int goes straight to setVisibility; with no view model or no observable it
            // stays 0, which is View.VISIBLE.
            this.rightTextView.setVisibility(viewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a later setVariable needs no new listener; with no
        // view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBackClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightTextVisibleObservable
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
