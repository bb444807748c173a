/*
 * Connects the operation detail screen's views to an OperationDetailVM in both directions.
 * setVariable and the observable callbacks set bits in mDirtyFlags, one bit per source as the flag
 * mapping lists. requestRebind then leads to executeBindings, which takes and clears those bits,
 * reads only the sources they cover and pushes the values into the text views and command
 * adapters. The two InverseBindingListener fields carry edits in searchInput and title back into
 * the view model's observable fields. mDirtyFlags is shared by all of these methods and is changed
 * only while holding this object's lock.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;

public class ActivityOperationDetailBindingImpl extends ActivityOperationDetailBinding {

    /**
     * Maps view ids to slots in the bindings array, for views found by id instead of by tag; here
     * that is slots 7 and 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296911, 7);
        sViewsWithIds.put(2131296720, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final com.jw.smartcloud.view.CustomTextView mboundView5;
    @NonNull
    public final com.jw.smartcloud.view.CustomTextView mboundView6;
    // Inverse Binding Event Handlers
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when searchInput's text changes, through the watcher installed on a full rebind. It
        // copies the text into viewModel.defendAdvice, whose notification arrives on slot 0 and
        // sets flag 0x1, so the next pass sets the same text back on searchInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.defendAdvice.get()
            //         is viewModel.defendAdvice.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel
            com.jw.smartcloud.viewmodel.operation.OperationDetailVM viewModel = mViewModel;
            // viewModel.defendAdvice != null
            boolean viewModelDefendAdviceJavaLangObjectNull = false;
            // viewModel.defendAdvice
            androidx.databinding.ObservableField<java.lang.String> viewModelDefendAdvice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // When the view model or its defendAdvice field is null, the edit is dropped, so
            // typing before setVariable leaves no trace in any view model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDefendAdvice = viewModel.defendAdvice;

                viewModelDefendAdviceJavaLangObjectNull = (viewModelDefendAdvice) != (null);
                if (viewModelDefendAdviceJavaLangObjectNull) {
                    viewModelDefendAdvice.set(((java.lang.String) callbackArg_0));
                }
            }
            // batch finished
        }
    };
    /**
     * Same pattern as the searchInput listener, but copies title's text into
     * viewModel.dealTypeStr, which is observed on slot 2 and marks flag 0x4.
     */
    public InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dealTypeStr.get()
            //         is viewModel.dealTypeStr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // viewModel
            com.jw.smartcloud.viewmodel.operation.OperationDetailVM viewModel = mViewModel;
            // viewModel.dealTypeStr != null
            boolean viewModelDealTypeStrJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dealTypeStr
            androidx.databinding.ObservableField<java.lang.String> viewModelDealTypeStr = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDealTypeStr = viewModel.dealTypeStr;

                viewModelDealTypeStrJavaLangObjectNull = (viewModelDealTypeStr) != (null);
                if (viewModelDealTypeStrJavaLangObjectNull) {
                    viewModelDealTypeStr.set(((java.lang.String) callbackArg_0));
                }
            }
            // batch finished
        }
    };

    public ActivityOperationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: mapBindings fills 0 to 6 from views tagged in the layout and 7 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityOperationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the observable slots 0 to 2 used by the registrations in
        // executeBindings; the EditText in slot 4 and the TextView in slot 3 become searchInput
        // and title.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find each tagged view; the id-mapped
        // views in slots 7 and 8 have no such tag and are left as they are.
        this.searchInput.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.jw.smartcloud.view.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.jw.smartcloud.view.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the field initializer's all-ones value with flag 0x10 alone and schedules the
        // first executeBindings, which therefore runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask in executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c and
                // 0x10), so a full rebind rereads all sources and reinstalls both text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change notification or setVariable until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 33 is the only one accepted and it sets mViewModel; any other id returns
        // false and changes nothing. Flag 0x8 makes the next pass reread every field of the view
        // model and move each observable registration onto it.
        if (33 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.operation.OperationDetailVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot its source was registered under: 0 defendAdvice, 1 detail, 2
        // dealTypeStr; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDefendAdvice(fieldId);
            case 1 :
                return onChangeViewModelDetail(fieldId);
            case 2 :
                return onChangeViewModelDealTypeStr(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDefendAdvice(int fieldId) {
        // Only fieldId 0, a whole-value change, marks flag 0x1 and returns true; a notification
        // for any other property id schedules nothing. The two methods below follow the same rule
        // for flags 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDealTypeStr(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets a fresh bit and is handled by a later pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notifier viewModelSubmitCommand = null;
        com.jw.smartcloud.viewmodel.operation.OperationDetailVM viewModel = mViewModel;
        java.lang.String viewModelDealTypeStr = null;
        Notifier viewModelApproveCommand = null;
        Notifier viewModelFinishCommand = null;
        androidx.lifecycle.LiveData viewModelDetail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDefendAdvice = null;
        com.jw.smartcloud.bean.OperationDetailBean viewModelDetailValue = null;
        java.lang.String viewModelDefendAdviceGet = null;
        java.lang.String viewModelDeviceName = null;
        java.lang.String viewModelStartTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDealTypeStr1 = null;

        // 0x1f covers all five flags; the blocks inside only read values, and the views are
        // written after the batch.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is defendAdvice changed (0x1), setVariable (0x8) or full rebind (0x10).
            // Example: after defendAdvice.set, dirtyFlags is 0x1, so only this read and the
            // searchInput setText run; 0x1 & 0x18 is 0, so the commands are untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.defendAdvice
                        viewModelDefendAdvice = viewModel.defendAdvice;
                    }
                    // Registering slot 0 on every such pass moves the listener onto the current
                    // view model's field; with no view model the null value leaves slot 0 watching
                    // nothing.
                    updateRegistration(0, viewModelDefendAdvice);


                    if (viewModelDefendAdvice != null) {
                        // read viewModel.defendAdvice.get()
                        viewModelDefendAdviceGet = viewModelDefendAdvice.get();
                    }
            }
            // The commands are plain fields and are not observed, so they are reread only after
            // setVariable or a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishCommand
                        viewModelFinishCommand = viewModel.finishCommand;
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                        // read viewModel.approveCommand
                        viewModelApproveCommand = viewModel.approveCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.detail;
                    }
                    // detail is LiveData, so it is watched on slot 1 through the LiveData
                    // registration; in androidx data binding, its changes are delivered only once
                    // a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(1, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.getValue()
                        viewModelDetailValue = (com.jw.smartcloud.bean.OperationDetailBean) viewModelDetail.getValue();
                    }


                    // With no view model, no LiveData or no value yet, deviceName and startTime
                    // stay null and both text views receive null.
                    if (viewModelDetailValue != null) {
                        // read viewModel.detail.getValue().startTime
                        viewModelStartTime = viewModelDetailValue.getStartTime();
                        // read viewModel.detail.getValue().deviceName
                        viewModelDeviceName = viewModelDetailValue.getDeviceName();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dealTypeStr
                        viewModelDealTypeStr1 = viewModel.dealTypeStr;
                    }
                    updateRegistration(2, viewModelDealTypeStr1);


                    if (viewModelDealTypeStr1 != null) {
                        // read viewModel.dealTypeStr.get()
                        viewModelDealTypeStr = viewModelDealTypeStr1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelDefendAdviceGet);
        }
        // The watchers that feed the two inverse listeners are installed only on a full rebind
        // (0x10), not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStartTime);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.bindCommand(this.mboundView5, viewModelApproveCommand, false);
            BindingAdapters.bindCommand(this.mboundView6, viewModelSubmitCommand, false);
            BindingAdapters.bindCommand(this.title, viewModelFinishCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDealTypeStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.defendAdvice
        flag 1 (0x2L): viewModel.detail
        flag 2 (0x4L): viewModel.dealTypeStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
