/*
 * Binds a chat screen's views to a ChatVM: the avatar image and tip-off text get the view model's
 * two Notifier commands through BindingAdapters.bindCommand, and the more image gets a click
 * listener that calls onBackClicked. Setting the view model or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object's lock and reapplies only what they cover. Bit 0x1 tracks the view model and bit 0x2 the
 * full first bind.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.PositionClickListener;

public class ActivityChatBindingImpl extends ActivityChatBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot in the bindings array where mapBindings puts that view; slots 4,
        // 5 and 6 are read back and cast by the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296439, 4);
        sViewsWithIds.put(2131297182, 5);
        sViewsWithIds.put(2131296570, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout2;
    @NonNull
    public final android.widget.TextView tipOffText;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 to 3 are the views whose tags the private constructor clears,
        // and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing observable is registered, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Only slots 0 to 3 get their tags cleared after lookup; the views in slots 4 to 6 keep
        // theirs.
        this.avatarImage.setTag(null);
        this.moreImage.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.tipOffText = (android.widget.TextView) bindings[3];
        this.tipOffText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x2 alone is enough because every
                // block in executeBindings tests a mask that contains 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and any other id returns false without side effects; a
        // value of the wrong type for id 5 makes the cast throw ClassCastException.
        if (5 == variableId) {
            this.mViewModel = (com.jw.smartcloud.hyphenate.viewmodel.ChatVM) variable;
            synchronized(this) {
                // ORed in so that a pending 0x2 from invalidateAll is not lost.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized step means a setVariable that arrives
            // during the bind sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jw.smartcloud.hyphenate.viewmodel.ChatVM viewModel = mViewModel;
        util.callback.Notifier viewModelTipOffText_onTipOffCommand = null;
        util.callback.Notifier viewModelAvatarImage_onRightTopCommand = null;

        // Example: after setVariable alone the bits are 0x1, so 0x1 & 0x3 rebinds both commands
        // while 0x1 & 0x2 is zero and the click listener is not attached again; with no view model
        // both commands stay null and null is what gets bound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onTipOffCommand
                    viewModelTipOffText_onTipOffCommand = viewModel.onTipOffCommand;
                    // read viewModel.onRightTopCommand
                    viewModelAvatarImage_onRightTopCommand = viewModel.onRightTopCommand;
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindCommand(this.avatarImage, viewModelAvatarImage_onRightTopCommand, false);
            com.jw.smartcloud.databinding.adapter.BindingAdapters.bindCommand(this.tipOffText, viewModelTipOffText_onTipOffCommand, false);
        }
        // The click listener depends on no variable, so it is attached only on the full bind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreImage.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.jw.smartcloud.hyphenate.viewmodel.ChatVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClicked();
        }
    }
    // Listeners
    @Nullable
    public final View.OnClickListener mCallback;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
