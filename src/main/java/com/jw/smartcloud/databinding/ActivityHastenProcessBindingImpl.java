/*
 * Keeps the hasten-process screen and a HastenProcessVM in step in both directions.
 * executeBindings puts viewModel.title into editText, the hastenInfo value's content into
 * contentView and its contentTitle into titleView, and attaches selectPersonCommand to statusView.
 * It registers hastenInfo as LiveData slot 0 and title as observable slot 1, so later changes
 * return through onFieldChange as flag 0x1 or 0x2. The text watcher installed on the first full
 * bind runs editTextListener, which writes typed text back into viewModel.title. The flags are 0x1
 * for hastenInfo, 0x2 for title, 0x4 for viewModel and 0x8 for a full rebind.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.event.SingleLiveEvent;

public class ActivityHastenProcessBindingImpl extends ActivityHastenProcessBinding {

    /**
     * Only slots 5 to 7 (the recycler view and the two switches) are found by id. Slot 0 is the
     * root and slots 1 to 4 are tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296710, 5);
        sViewsWithIds.put(2131297005, 6);
        sViewsWithIds.put(2131297006, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.get()
            //         is viewModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel.title
            androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jw.smartcloud.viewmodel.workbench.HastenProcessVM viewModel = ActivityHastenProcessBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    viewModelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityHastenProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: slot 0 is the root, slots 1 to 4 are tagged views and slots 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityHastenProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the hastenInfo LiveData and slot 1 for the title field.
        // These match the registration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.editText.setTag(null);
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask tested in executeBindings (0xc, 0xd, 0xe
                // and 0x8) contains it. So every block runs, including the text-watcher install
                // that needs 0x8.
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
        // 18 is the viewModel id. Flag 0x4 falls inside 0xc, 0xd and 0xe, so all bound values and
        // the command are read again. The text watcher is not reinstalled, because its block tests
        // only 0x8.
        if (18 == variableId) {
            this.viewModel = (com.jw.smartcloud.viewmodel.workbench.HastenProcessVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration calls in executeBindings: 0 is hastenInfo and 1 is
        // title. The cast locals are never used; only fieldId decides the result.
        switch (localFieldId) {
            case 0 : {
                SingleLiveEvent hastenInfo = (SingleLiveEvent) object;
                return onTextFieldChanged(fieldId);
            }
            case 1 : {
                androidx.databinding.ObservableField title = (androidx.databinding.ObservableField) object;
                return onLiveDataChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * For fieldId 0, sets flag 0x1 (the hastenInfo bit) and returns true so that a rebind is
     * requested. Any other fieldId is ignored and returns false.
     */
    public final boolean onTextFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For fieldId 0, sets flag 0x2 (the title bit) and returns true. Any other fieldId returns
     * false.
     */
    public final boolean onLiveDataChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared together under the lock, so a flag raised during
        // this pass survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selectPersonCommand
        Notifier viewModelSelectPersonCommand = null;
        // viewModel
        com.jw.smartcloud.viewmodel.workbench.HastenProcessVM viewModel = this.viewModel;
        // viewModel.hastenInfo
        androidx.lifecycle.LiveData<com.jw.smartcloud.bean.ProcessHastenInfoBean> viewModelHastenInfo = null;
        // viewModel.hastenInfo.value != null
        boolean viewModelHastenInfoValueJavaLangObjectNull = false;
        // viewModel.hastenInfo.value
        com.jw.smartcloud.bean.ProcessHastenInfoBean viewModelHastenInfoValue = null;
        // viewModel.hastenInfo.value.contentTitle
        java.lang.String viewModelHastenInfoValueContentTitle = null;
        // viewModel.hastenInfo.value.content
        java.lang.String viewModelHastenInfoValueContent = null;
        // viewModel.title
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;

        // Guards all reads below: at least one of the four flag bits must be set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the viewModel bit or the full-rebind bit. selectPersonCommand depends on
            // nothing but which view model is set.
            if ((dirtyFlags & 0xcL) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSelectPersonCommand = viewModel.selectPersonCommand;
                }
            }
            // 0xd is hastenInfo, viewModel or full rebind. For example, a new LiveData value sets
            // only 0x1, and 0x1 & 0xd is nonzero, so content and contentTitle are read again. 0x1
            // & 0xe is zero, so the title block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hastenInfo
                        viewModelHastenInfo = viewModel.hastenInfo;
                    }
                    // Called even when viewModelHastenInfo is null, so slot 0 stops observing
                    // whatever it watched before.
                    updateLiveDataRegistration(0, viewModelHastenInfo);


                    if (viewModelHastenInfo != null) {
                        // read viewModel.hastenInfo.value
                        viewModelHastenInfoValue = viewModelHastenInfo.getValue();
                    }


                    // When the LiveData holds no value, both strings stay null, and contentView
                    // and titleView are set to null.
                    viewModelHastenInfoValueJavaLangObjectNull = (viewModelHastenInfoValue) != (null);
                    if (viewModelHastenInfoValueJavaLangObjectNull) {

                        // read viewModel.hastenInfo.value.contentTitle
                        viewModelHastenInfoValueContentTitle = viewModelHastenInfoValue.getContentTitle();
                        // read viewModel.hastenInfo.value.content
                        viewModelHastenInfoValueContent = viewModelHastenInfoValue.getContent();
                    }
            }
            // 0xe is title, viewModel or full rebind. A title change alone (0x2) reaches this
            // block but not the hastenInfo block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Re-registers slot 1 on every pass through this block, so replacing the view
                    // model moves the observation to the new title field.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // For example, typing in editText sets title, which raises 0x2. 0x2 & 0xe is nonzero,
            // so this line pushes title back into editText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind. setVariable and field changes never set 0x8, so the
            // watcher is installed once. editTextListener reads viewModel when it fires, so it
            // follows later view model swaps.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewModelHastenInfoValueContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelHastenInfoValueContentTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives a null command when viewModel is null.
            BindingAdapters.bindCommand(this.statusView, viewModelSelectPersonCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hastenInfo
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
