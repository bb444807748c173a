/*
 * Two-way binding between the login screen and a LoginViewModel. executeBindings writes
 * viewModel.password into passwordInput and viewModel.loginName into accountInput. It attaches
 * agreementCommand, loginCommand and privacyCommand to termsLinkView, loginButtonView and
 * privacyLinkView. password is observed as slot 0 and loginName as slot 1; a change sets flag 0x1
 * or 0x2, and only the matching input is refreshed. The text watchers installed on the first full
 * bind run passwordListener and accountListener, which copy typed text back into those fields. The
 * flags are 0x1 for password, 0x2 for loginName, 0x4 for viewModel and 0x8 for a full rebind.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import org.litepal.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 are found by these ids; slot 0 is the root and slots 1 to 5 are tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296686, 6);
        sViewsWithIds.put(2131296685, 7);
        sViewsWithIds.put(2131297223, 8);
        sViewsWithIds.put(R.id.checkbox, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jw.smartcloud.viewmodel.LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the text of accountInput back to the view model field it is bound to. Nothing is
     * written when the view model or that field is null.
     */
    public InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName.get()
            //         is viewModel.loginName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // localize variables for thread safety
            // viewModel.loginName
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;
            // viewModel.loginName != null
            boolean viewModelLoginNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jw.smartcloud.viewmodel.LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginName = viewModel.loginName;

                viewModelLoginNameJavaLangObjectNull = (viewModelLoginName) != (null);
                if (viewModelLoginNameJavaLangObjectNull) {




                    viewModelLoginName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, numbered 0 to 9, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for password and slot 1 for loginName. checkBox comes from slot
        // 9, the slot of the last key in sViewsWithIds.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Tags are reset for the root and for the five views held in slots 1 to 5.
        this.passwordInput.setTag(null);
        this.accountInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termsLinkView.setTag(null);
        this.loginButtonView.setTag(null);
        this.privacyLinkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings, so this one bit
                // triggers the whole bind, including the watcher installs.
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
        // 21 is the viewModel id. Flag 0x4 falls inside 0xc, 0xd and 0xe, so fields and commands
        // are read again. The watchers (0x8 only) are not reinstalled.
        if (21 == variableId) {
            this.viewModel = (com.jw.smartcloud.viewmodel.LoginViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.password, handled by onAccountFieldChanged, which sets the password
        // bit 0x1. Slot 1 is loginName, handled by onPasswordFieldChanged, which sets 0x2. The
        // cast locals are unused.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.ObservableField passwordField = (androidx.databinding.ObservableField) object;
                return onAccountFieldChanged(fieldId);
            }
            case 1 : {
                androidx.databinding.ObservableField loginNameField = (androidx.databinding.ObservableField) object;
                return onPasswordFieldChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * For fieldId 0, sets 0x1. In executeBindings, 0x1 meets only the 0xd mask, so only
     * passwordInput's text is rewritten.
     */
    public final boolean onAccountFieldChanged(int fieldId) {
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
     * For fieldId 0, sets 0x2. That bit meets only the 0xe mask, so only accountInput's text is
     * rewritten.
     */
    public final boolean onPasswordFieldChanged(int fieldId) {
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
        // Snapshot and clear under one lock; a flag raised during this pass stays for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.privacyCommand
        Notifier viewModelPrivacyCommand = null;
        // viewModel.loginCommand
        Notifier viewModelLoginCommand = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel.agreementCommand
        Notifier viewModelAgreementCommand = null;
        // viewModel
        com.jw.smartcloud.viewmodel.LoginViewModel viewModel = this.viewModel;
        // viewModel.loginName.get()
        java.lang.String viewModelLoginNameGet = null;
        // viewModel.loginName
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is password, viewModel or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Runs even with a null field, so slot 0 stops observing the previous view
                    // model's password.
                    updateRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            // 0xc is viewModel or full rebind. The commands depend only on which view model is
            // set, so field edits never reread them.
            if ((dirtyFlags & 0xcL) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPrivacyCommand = viewModel.privacyCommand;
                    viewModelLoginCommand = viewModel.loginCommand;
                    viewModelAgreementCommand = viewModel.agreementCommand;
                }
            }
            // 0xe is loginName, viewModel or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginName
                        viewModelLoginName = viewModel.loginName;
                    }
                    updateRegistration(1, viewModelLoginName);


                    if (viewModelLoginName != null) {
                        // read viewModel.loginName.get()
                        viewModelLoginNameGet = viewModelLoginName.get();
                    }
            }
        }
        // For example, typing a password makes passwordListener set password, which raises 0x1.
        // 0x1 & 0xd is nonzero, so this runs. 0x1 & 0xe is zero, so accountInput is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        // Only a full rebind sets 0x8, so each watcher is attached once. The listeners read
        // viewModel when they fire, so later view model swaps need no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelLoginNameGet);
        }
        // All three commands are null when viewModel is null.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindCommand(this.termsLinkView, viewModelAgreementCommand, false);
            BindingAdapters.bindCommand(this.loginButtonView, viewModelLoginCommand, false);
            BindingAdapters.bindCommand(this.privacyLinkView, viewModelPrivacyCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.loginName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
