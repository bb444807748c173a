/*
 * Binds a ChangePasswordVM to three password inputs in both directions, and shows or hides
 * submitText according to an observable boolean. Four observables are watched in local fields 0 to
 * 3, and each has its own dirty bit. setVariable adds bit 0x10 and invalidateAll sets bit 0x20.
 * executeBindings copies field values into the inputs. Only on a full refresh does it also install
 * text watchers, whose listeners write edited text back into the view model.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jw.smartcloud.viewmodel.mine.ChangePasswordVM;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener oldPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when oldPasswordInput's text changes and stores that text in viewModel.oldPassword.
        // Setting the field fires onChangeViewModelOldPassword, so a later pass writes the same
        // text back. TextViewBindingAdapter.setText skips text whose content is unchanged, so the
        // round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordInput);
            // localize variables for thread safety
            com.jw.smartcloud.viewmodel.mine.ChangePasswordVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNotNull = false;



            // If the view model or its oldPassword field is missing, the edit is dropped: the text
            // stays in the input but reaches no model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPassword = viewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNotNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNotNull) {




                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back from newPasswordInput into viewModel.newPassword; that change then
     * sets bit 0x8.
     */
    public androidx.databinding.InverseBindingListener newPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
            // localize variables for thread safety
            com.jw.smartcloud.viewmodel.mine.ChangePasswordVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNotNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNotNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNotNull) {




                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back from confirmPasswordInput into viewModel.confirmPassword; that
     * change then sets bit 0x1.
     */
    public androidx.databinding.InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // localize variables for thread safety
            com.jw.smartcloud.viewmodel.mine.ChangePasswordVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNotNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNotNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNotNull) {




                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root layout and slots 1 to 4 are the tagged
        // views, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields match the four observables registered in executeBindings. The
        // slots run opposite to the inputs: confirmPasswordInput is slot 1, newPasswordInput slot
        // 2, oldPasswordInput slot 3 and submitText slot 4.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.confirmPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.oldPasswordInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Besides refreshing every view, it is the only bit
                // that installs the text watchers.
                mDirtyFlags = 0x20L;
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
        // Only variable id 4 is accepted. Every group mask in executeBindings includes 0x10, so a
        // new view model makes every field be read again.
        if (4 == variableId) {
            this.mViewModel = (ChangePasswordVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the updateRegistration calls in executeBindings: 0 is
        // confirmPassword, 1 is passwordError, 2 is oldPassword and 3 is newPassword.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmPassword(fieldId);
            case 1 :
                return onChangeViewModelPasswordError(fieldId);
            case 2 :
                return onChangeViewModelOldPassword(fieldId);
            case 3 :
                return onChangeViewModelNewPassword(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmPassword(int fieldId) {
        // Field id 0 signals a whole-value change of the observable, and the three callbacks below
        // work the same way with their own bits. Other ids leave the flags unchanged and return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOldPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        boolean passwordErrorGet = false;
        com.jw.smartcloud.viewmodel.mine.ChangePasswordVM viewModel = mViewModel;
        java.lang.String viewModelConfirmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        androidx.databinding.ObservableBoolean viewModelPasswordError = null;
        java.lang.String viewModelNewPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
        java.lang.String viewModelOldPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;

        // 0x3f is the union of all six bits, so any change enters this block. Each inner block
        // then checks its own mask, made of its field bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, after confirmPassword.set("abc") the flags are 0x1. 0x1 & 0x31 is
            // non-zero, while masks 0x32, 0x34 and 0x38 give 0, so only confirmPassword is read
            // again and only confirmPasswordInput gets new text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }

                    // Slot 0 links this observable to onChangeViewModelConfirmPassword. Passing
                    // null when there is no view model removes the old listener.
                    updateRegistration(0, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.passwordError;
                    }

                    // passwordErrorGet stays false when the view model or the field is null.
                    updateRegistration(1, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.get()
                        passwordErrorGet = viewModelPasswordError.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.oldPassword;
                    }

                    updateRegistration(2, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        viewModelOldPasswordGet = viewModelOldPassword.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }

                    updateRegistration(3, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
        }
        // Each input receives text only when its own field, the view model or a full refresh is
        // dirty. A change to one field therefore never rewrites the other inputs.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPasswordGet);
        }
        // The watchers are attached only on a full refresh. Their listeners read mViewModel when
        // an event fires, so a later setVariable needs no new watchers.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // submitText is visible only while passwordError is true. A false value or a missing
            // field sets it to GONE, so it takes no layout space.
            this.submitText.setVisibility(((passwordErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.passwordError
        flag 2 (0x4L): viewModel.oldPassword
        flag 3 (0x8L): viewModel.newPassword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
