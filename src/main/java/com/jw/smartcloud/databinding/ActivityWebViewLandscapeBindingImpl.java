/*
 * Binds a WebViewVM to the title and back button of a RelativeLayout-rooted screen. It uses the
 * same slot layout and flag scheme as ActivityWebViewBindingImpl: 0x1 for a titleText change, 0x2
 * for a new view model and 0x4 for full invalidation. Every pass with a flag set registers
 * titleText as local field 0 and writes its string to titleView. The back-button listener is
 * attached only on 0x4, and its clicks reach the view model's onBackPressed through onItemClick.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import app.ui.click.PositionClickListener;

public class ActivityWebViewLandscapeBindingImpl extends ActivityWebViewLandscapeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Keys cover slots 3 to 6. The back button in slot 1 and titleView in slot 2 are not
        // listed, and the constructor clears their tags.
        sViewsWithIds.put(2131296439, 3);
        sViewsWithIds.put(2131297160, 4);
        sViewsWithIds.put(2131297232, 5);
        sViewsWithIds.put(2131296872, 6);
    }
    @NonNull
    public final RelativeLayout root;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityWebViewLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityWebViewLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because titleText is the only observable this binding
        // registers, at index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        this.backButton.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Created once so every pass that attaches it reuses the same instance; source id 1 is
        // handed back to onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting from 0x4 means the first executeBindings attaches the back listener and
                // also reads the title, since 0x4 lies inside the 0x7 mask.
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
        if (51 == variableId) {
            this.mViewModel = (com.jw.smartcloud.viewmodel.WebViewVM) variable;
            synchronized(this) {
                // Setting 0x2 makes the next pass read titleText from the new view model and
                // register it in place of the old field.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleText; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                ObservableField<?> viewModelTitleText = (ObservableField<?>) object;
                return onTitleTextChanged(fieldId);
        }
        return false;
    }
    public final boolean onTitleTextChanged(int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 makes the next pass call titleText.get() again and update titleView,
                    // without touching the back listener.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A nonzero property id is not handled and returns false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock means a change that arrives during the pass
            // raises a new flag for a later pass.
            mDirtyFlags = 0;
        }
        com.jw.smartcloud.viewmodel.WebViewVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        java.lang.String androidxDatabindingObservableFieldGetViewModelTitleText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                }
                // This is repeated on every pass with any flag set, even if the same field object
                // is still in place.
                updateRegistration(0, viewModelTitleText);


                // If the view model or its field is null, the title string stays null and
                // titleView receives null.
                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    androidxDatabindingObservableFieldGetViewModelTitleText = viewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: after invalidateAll dirtyFlags is 0x4, and 0x4 & 0x4 is nonzero, so the
            // listener is set; a title change alone gives 0x1, and this is skipped.
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidxDatabindingObservableFieldGetViewModelTitleText);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.jw.smartcloud.viewmodel.WebViewVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.onBackPressed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
