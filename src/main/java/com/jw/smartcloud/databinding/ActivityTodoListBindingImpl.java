package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

public class ActivityTodoListBindingImpl extends ActivityTodoListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from this map; slot 1, the refresh layout, is not listed, and the
        // constructor clears its tag.
        sViewsWithIds.put(2131297008, 2);
        sViewsWithIds.put(2131296689, 3);
    }
    @NonNull
    public final LinearLayout root;

    public ActivityTodoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityTodoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (49 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.workbench.ToDoListVM) variable;
            synchronized(this) {
                // Example: after the constructor the flags hold 0x2; setVariable makes them 0x3,
                // and one executeBindings then applies both commands and resets the flags to 0.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(49);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jw.smartcloud.viewmodel.workbench.ToDoListVM viewModel = mViewModel;
        Notifier viewModelOnLoadMoreCommand = null;
        Notifier viewModelOnRefreshCommand = null;

        // The 0x3 mask sends a view model change and a full invalidation down the same path,
        // because both commands depend only on the view model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both commands stay null and are still handed to the
                // adapters below.
                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters receive the same refreshLayout, load-more first and then refresh.
            BindingAdapters.bindLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            BindingAdapters.bindRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
