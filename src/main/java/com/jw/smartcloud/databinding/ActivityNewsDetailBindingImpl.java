/*
 * Binds a news detail layout whose one expression puts the view model's refreshCommand on
 * backButton through BindingAdapters.bindClickCommand. setVariable and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * rebinds the command when either bit is set. No observable fields are registered, so a command
 * replaced inside the view model is not picked up until setVariable or invalidateAll runs again.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.viewmodel.NewsDetailVM;

import org.litepal.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    /**
     * Maps view ids to bindings slots 2 to 10. Slot 1, backButton, and slot 0, the root, are not
     * in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297182, 2);
        sViewsWithIds.put(2131297191, 3);
        sViewsWithIds.put(2131297181, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(2131297232, 6);
        sViewsWithIds.put(2131296718, 7);
        sViewsWithIds.put(2131296365, 8);
        sViewsWithIds.put(2131296613, 9);
        sViewsWithIds.put(2131296367, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable count because nothing is registered. The eleven slots are
        // cast positionally; for example, coverImage comes from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone still passes the 0x3 test, so a full invalidation rebinds the click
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
        // Only id 29 sets the view model; other ids return false with nothing changed.
        if (29 == variableId) {
            this.mViewModel = (NewsDetailVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are registered and so no field change can require
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock lets a change made during binding set new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notifier viewModelRefreshCommand = null;
        com.jw.smartcloud.viewmodel.NewsDetailVM viewModel = mViewModel;

        // Either flag triggers the read. For example, after setVariable dirtyFlags is 0x1, and 0x1
        // & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model passes a null command to the adapter.
            BindingAdapters.bindClickCommand(this.backButton, viewModelRefreshCommand, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
