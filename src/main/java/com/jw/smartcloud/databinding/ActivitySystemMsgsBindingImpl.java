/*
 * Connects a SystemMsgsVM to the top-right and back buttons of a LinearLayout-rooted screen.
 * setVariable stores the view model and raises flag 0x1, and invalidateAll raises 0x2.
 * executeBindings consumes both: when either is set it rebinds the view model's onRightTopCommand
 * to the top-right button, and only on 0x2 does it attach the back-button listener. That listener
 * is a PositionClickListener that sends clicks back into onItemClick with source id 1, and
 * onItemClick forwards them to the view model's onBackClicked.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import app.ui.click.PositionClickListener;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

public class ActivitySystemMsgsBindingImpl extends ActivitySystemMsgsBinding implements PositionClickListener.ItemClickCallback  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These keys fill slots 3 to 6. Slots 1 and 2, the two buttons, are not listed here, and
        // the constructor clears their tags after mapBindings has filled them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296439, 3);
        sViewsWithIds.put(2131297182, 4);
        sViewsWithIds.put(2131296570, 5);
        sViewsWithIds.put(2131296689, 6);
    }
    @NonNull
    public final LinearLayout root;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySystemMsgsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySystemMsgsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rightTopButton.setTag(null);
        this.backButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Created once so that every pass can reattach the same listener instance; the 1 comes
        // back to onItemClick as sourceId.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is needed, because the 0x3 masks in executeBindings already cover it,
                // so one flag triggers both the command rebind and the listener.
                mDirtyFlags = 0x2L;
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
        if (48 == variableId) {
            this.mViewModel = (com.jw.smartcloud.hyphenate.viewmodel.SystemMsgsVM) variable;
            synchronized(this) {
                // Flag 0x1 alone reruns the command binding but not the back-button listener,
                // which stays attached from an earlier pass.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(48);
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
            // The flags are copied and reset under the lock, so a setVariable that arrives during
            // the pass raises a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jw.smartcloud.hyphenate.viewmodel.SystemMsgsVM viewModel = mViewModel;
        Notifier viewModelOnRightTopCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the command stays null, and that null is still passed to
                // bindClickCommand below.
                if (viewModel != null) {
                    // read viewModel.onRightTopCommand
                    viewModelOnRightTopCommand = viewModel.onRightTopCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindClickCommand(this.rightTopButton, viewModelOnRightTopCommand, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after setVariable alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this is
            // skipped; after invalidateAll it is 0x2 and the listener is set.
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.jw.smartcloud.hyphenate.viewmodel.SystemMsgsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
