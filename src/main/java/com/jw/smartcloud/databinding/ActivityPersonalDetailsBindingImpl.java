/*
 * Binds the personal details screen to a PersonalDetailsVM. Four observable string fields fill
 * three text views and the avatar image, and five Notifier commands are handed to click handlers
 * on five views. mDirtyFlags holds one bit per observable (0x1 phone, 0x2 accountContact, 0x4
 * accountName, 0x8 avatar), plus 0x10 for a new view model and 0x20 for a full rebind. The
 * onChange…Dirty methods, setVariable and invalidateAll set bits. executeBindings then redoes only
 * the reads and view updates whose masks those bits hit, re-registering each observable as it
 * reads it.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.BR;
import com.jw.smartcloud.viewmodel.mine.PersonalDetailsVM;

// 我的-个人信息的界面
public class ActivityPersonalDetailsBindingImpl extends ActivityPersonalDetailsBinding  {

    /**
     * These views are ones the base class does not hold. All of them are found by binding tag and
     * assigned in the constructor.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;// 最外层布局
    @NonNull
    public final TextView phoneText;// 电话
    @NonNull
    public final TextView emailText;// 邮箱
    @NonNull
    public final TextView positionText;// 职位
    @NonNull
    public final LinearLayout departmentRow;// 部门信息
    @NonNull
    public final LinearLayout companyRow;// 公司
    @NonNull
    public final TextView accountText;// 账号
    // views
    public long mDirtyFlags = -1L;

    public ActivityPersonalDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots and no id map: every view, the root included, is found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }
    private ActivityPersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four tracked observables, using local fields 0 to 3 in the order phone, accountContact,
        // accountName, avatar.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]// 头像
                , (TextView) bindings[4]// 姓名
        );

        this.avatarImage.setTag(null);// 头像
        this.rootLayout = (LinearLayoutCompat) bindings[0];// 最外层布局
        this.rootLayout.setTag(null);// 最外层布局
        this.phoneText = (TextView) bindings[2];// 电话
        this.phoneText.setTag(null);// 电话
        this.emailText = (TextView) bindings[3];// 邮箱
        this.emailText.setTag(null);// 邮箱
        this.positionText = (TextView) bindings[5];// 职位
        this.positionText.setTag(null);// 职位
        this.departmentRow = (LinearLayout) bindings[6];// 部门信息
        this.departmentRow.setTag(null);// 部门信息
        this.companyRow = (LinearLayout) bindings[7];// 公司
        this.companyRow.setTag(null);// 公司
        this.accountText = (TextView) bindings[8];// 账号
        this.accountText.setTag(null);// 账号
        this.nameText.setTag(null);// 姓名
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings, so this single bit makes the next
            // pass run every step.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false.
        if (39 == variableId) {
            this.viewModel = (PersonalDetailsVM) variable;
            synchronized (this) {
                // Bit 0x10 is also in every mask, so a new view model re-reads all four fields and
                // all five commands.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field slot to the method that sets that observable's bit; slots above
        // 3 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldOneDirty(fieldId);
            case 1 :
                return onChangeFieldTwoDirty(fieldId);
            case 2 :
                return onChangeFieldThreeDirty(fieldId);
            case 3 :
                return onChangeFieldFourDirty(fieldId);
        }
        return false;
    }

    /**
     * Slot 0 (phone): a BR._all notice from the field sets bit 0x1, and any other property id
     * returns false.
     */
    public final boolean onChangeFieldOneDirty(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (accountContact) follows the same rule and sets bit 0x2.
     */
    public final boolean onChangeFieldTwoDirty(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (accountName) follows the same rule and sets bit 0x4.
     */
    public final boolean onChangeFieldThreeDirty(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (avatar) follows the same rule and sets bit 0x8.
     */
    public final boolean onChangeFieldFourDirty(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes that arrive during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhone = null;
        Notifier viewModelCloseCommand = null;
        java.lang.String viewModelAccountContact = null;
        java.lang.String viewModelAccountName = null;
        Notifier viewModelLogoutCommand = null;
        Notifier viewModelPickAvatarCommand = null;
        Notifier viewModelTogglePublicCommand = null;
        Notifier viewModelRefreshCommand = null;
        java.lang.String viewModelAvatar = null;

        PersonalDetailsVM viewModel = this.viewModel;// 绑定的View Model

        // 0x3f is the union of every bit, so a pass with no bits set skips all reads.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: only the phone field changed, so dirtyFlags is 0x1. 0x1 & 0x31 is nonzero
            // and this block runs. 0x1 & 0x30, 0x32, 0x34 and 0x38 are all zero, so no other
            // field, command or view is touched.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<String> viewModelPhoneField = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhoneField = viewModel.phone;
                    }
                    // Moves the slot 0 listener to the current view model's phone field, dropping
                    // it when there is none. Registering before the read means a later change to
                    // this field is noticed.
                    updateRegistration(0, viewModelPhoneField);

                    if (viewModelPhoneField != null) {
                        viewModelPhone = viewModelPhoneField.get();
                    }
            }
            // Commands are plain fields, not observables, so only a new view model or a full
            // rebind re-reads them.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                        // read viewModel.togglePublicCommand
                        viewModelTogglePublicCommand = viewModel.togglePublicCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.logoutCommand
                        viewModelLogoutCommand = viewModel.logoutCommand;
                        // read viewModel.pickAvatarCommand
                        viewModelPickAvatarCommand = viewModel.pickAvatarCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<String> viewModelAccountContactField = null;
                    if (viewModel != null) {
                        // read viewModel.accountContact
                        viewModelAccountContactField = viewModel.accountContact;
                    }
                    updateRegistration(1, viewModelAccountContactField);

                    if (viewModelAccountContactField != null) {
                        viewModelAccountContact = viewModelAccountContactField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> viewModelAccountNameField = null;
                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountNameField = viewModel.accountName;
                    }
                    updateRegistration(2, viewModelAccountNameField);

                    if (viewModelAccountNameField != null) {
                        viewModelAccountName = viewModelAccountNameField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<String> viewModelAvatarField = null;
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatarField = viewModel.avatar;
                    }
                    updateRegistration(3, viewModelAvatarField);

                    if (viewModelAvatarField != null) {
                        viewModelAvatar = viewModelAvatarField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Reloads the image only when the avatar field, the view model or a full rebind is
            // marked. The drawable resolved from the avatar view's context is passed to loadImage
            // together with the avatar string.
            BindingAdapters.loadImage(this.avatarImage, viewModelAvatar, null, AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231073), 6);// 头像
        }
        // Re-sends all five commands together; with no view model, each one receives null.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setOnClickCommand(this.avatarImage, viewModelRefreshCommand, false);// 头像
            BindingAdapters.setOnClickCommand(this.departmentRow, viewModelPickAvatarCommand, false);// 部门信息
            BindingAdapters.setOnClickCommand(this.companyRow, viewModelCloseCommand, false);// 公司
            BindingAdapters.setOnClickCommand(this.accountText, viewModelLogoutCommand, false);// 账号
            BindingAdapters.setOnClickCommand(this.nameText, viewModelTogglePublicCommand, false);// 姓名
        }
        // Each text below is set only when its own source bit, 0x10 or 0x20 is set. A null field
        // or null view model gives a null text, which clears the view.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, viewModelAccountName);// 电话
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, viewModelAccountContact);// 邮箱
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.positionText, viewModelPhone);// 职位
        }
    }
}
