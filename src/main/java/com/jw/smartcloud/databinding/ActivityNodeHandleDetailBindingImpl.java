/*
 * Binds a detail screen's title TextView to the view model's titleText field, and routes clicks on
 * two buttons through one callback keyed by position. The constructor creates two
 * PositionClickListener instances, at positions 1 and 2, both calling onItemClick on this object.
 * executeBindings attaches them only on a full invalidation. titleText is registered as local
 * field 0, so its changes set flag 0 and trigger a rebind of the title text. Click handling reads
 * mViewModel at click time, so it acts on whichever view model is current.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.ui.click.PositionClickListener;

import com.jw.smartcloud.viewmodel.workbench.NodeHandleDetailVM;

public class ActivityNodeHandleDetailBindingImpl extends ActivityNodeHandleDetailBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Slots 4 to 6 hold the two RecyclerViews and a TextView. Slots 0 to 3, the root and the three
     * views whose tags are cleared, are not in this map.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296701, 4);
        sViewsWithIds.put(2131297155, 5);
        sViewsWithIds.put(2131296702, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityNodeHandleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityNodeHandleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1 matches the single titleText registration at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 passes both the 0x7 and 0x4 tests, so the title and both click listeners
                // are rebound.
                mDirtyFlags = 0x4L;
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
        // Only id 31 is accepted. The cast runs before the flag is set, so a wrong type throws
        // without marking anything dirty.
        if (31 == variableId) {
            this.mViewModel = (NodeHandleDetailVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, titleText, is ever registered.
        switch (localFieldId) {
            case 0 :
                ObservableField<?> viewModelTitleText = (ObservableField<?>) object;
                return onChangeViewModelTitleText(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitleText(int fieldId) {
        // Any fieldId other than 0 returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        com.jw.smartcloud.viewmodel.workbench.NodeHandleDetailVM viewModel = mViewModel;
        java.lang.String viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;

        // A titleText change sets 0x1. Since 0x1 & 0x7 is 1, the text is reread, while 0x1 & 0x4
        // is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                // Called with null as well, which keeps local field 0 tied to the current view
                // model's titleText.
                updateRegistration(0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
        }
        // The listeners do not depend on the view model, so setting them only on invalidateAll is
        // enough; they look up mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title becomes null when there is no view model or no titleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jw.smartcloud.viewmodel.workbench.NodeHandleDetailVM viewModel = mViewModel;



        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // the second button triggers no action
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && viewModel == null) {
                    throw new NullPointerException();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
