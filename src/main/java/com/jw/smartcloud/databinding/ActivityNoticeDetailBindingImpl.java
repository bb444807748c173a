/*
 * Binds a notice detail layout whose one expression puts the view model's retryCommand on
 * contentText as a click command through BindingAdapters.bindClickCommand. setVariable and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * them under the lock and rebinds the command when either bit is set. No observable fields are
 * registered, so onFieldChange never asks for a rebind. A retryCommand replaced inside the view
 * model is not picked up until setVariable or invalidateAll runs again.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.viewmodel.NoticeDetailVM;

import org.litepal.R;

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding {

    /**
     * Slots 2 to 11 come from this map; slot 0, the root, and slot 1 do not.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297182, 2);
        sViewsWithIds.put(2131297191, 3);
        sViewsWithIds.put(2131297181, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(2131297232, 6);
        sViewsWithIds.put(2131296718, 7);
        sViewsWithIds.put(2131296365, 8);
        sViewsWithIds.put(2131296613, 9);
        sViewsWithIds.put(2131296367, 10);
        sViewsWithIds.put(2131297151, 11);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0, because nothing is observed. The twelve slots are cast positionally in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            );
        this.contentText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes the 0x3 test, so a full invalidation rebinds the click
                // command.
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
        // Only id 32 sets the view model; other ids return false with nothing changed.
        if (32 == variableId) {
            this.mViewModel = (NoticeDetailVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during binding for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notifier viewModelRetryCommand = null;
        com.jw.smartcloud.viewmodel.NoticeDetailVM viewModel = mViewModel;

        // Either flag triggers the read. For example, after setVariable dirtyFlags is 0x1, and 0x1
        // & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.retryCommand
                    viewModelRetryCommand = viewModel.retryCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model passes a null command to the adapter.
            BindingAdapters.bindClickCommand(this.contentText, viewModelRetryCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
