/*
 * Locates the MapView of a ConstraintLayout-rooted screen and binds nothing else. The constructor
 * has mapBindings fill a two-slot array, keeps slot 0 as the root and passes slot 1 to the parent.
 * setVariable accepts only id 50 without storing the value, and executeBindings just clears the
 * dirty flags.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jw.smartcloud.viewmodel.workbench.WatchTrackVM;

public class ActivityWatchTrackBindingImpl extends ActivityWatchTrackBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single entry fills slot 1, the MapView that the constructor casts and passes up.
        sViewsWithIds.put(2131296746, 1);
    }
    @NonNull
    public final ConstraintLayout root;

    public ActivityWatchTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityWatchTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is registered here.
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pass as pending even though executeBindings writes nothing to the
                // views.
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
        if (50 == variableId) {
            // the view model is accepted but nothing in this layout is bound to it
            WatchTrackVM viewModel = (WatchTrackVM) variable;
        }
        else {
            // Any id other than 50 is rejected with false, so the caller learns the variable does
            // not belong here.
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
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
