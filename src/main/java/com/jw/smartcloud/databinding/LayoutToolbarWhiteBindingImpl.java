/*
 * Binds a white toolbar's title text, right-hand text and that text's visibility to a
 * BaseViewModel, and forwards back and right-text clicks to it. Both setVariable and setViewModel
 * store the model through one path that sets bit 0x8 and requests a rebind. A change in any of the
 * three observables sets its own bit. executeBindings takes and clears the bits and updates only
 * the views whose masks match. Clicks reach onItemClick through PositionClickListener ids 1 and 2,
 * which read the model at click time.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.click.PositionClickListener;

import com.jw.smartcloud.base.BaseViewModel;

public class LayoutToolbarWhiteBindingImpl extends LayoutToolbarWhiteBinding implements PositionClickListener.ItemClickCallback {

    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener rightClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;

    public LayoutToolbarWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id map, so every view comes from a layout tag; by the super call's
        // parameter order, index 3 is the right text and index 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LayoutToolbarWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches observed-field slots 0 to 2.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.rightTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        rightClickListener = new PositionClickListener(this, 2);
        backClickListener = new PositionClickListener(this, 1);
        // Leaves only 0x10 set, which is in every mask, so the first pass attaches the listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced, since 0x10 alone already selects every update.
                mDirtyFlags = 0x10L;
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
        // 3 is the variable id of the view model
        if (3 == variableId) {
            // Routes through setViewModel so both ways of setting the model mark the same bit and
            // request the same rebind.
            setViewModel((BaseViewModel) variable);
        }
        else {
            // Other ids report false, so a caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask that reads the model, so the next pass re-reads all three
            // observables; notifyPropertyChanged(3) tells listeners on this binding that the model
            // property changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 title text, 1 right text, 2 right
        // text visibility. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return markTitleTextDirty(fieldId);
            case 1 :
                return markRightTextDirty(fieldId);
            case 2 :
                return markRightTextVisibleDirty(fieldId);
        }
        return false;
    }
    // a field id of 0 stands for a change of the whole observable
    public final boolean markTitleTextDirty(int fieldId) {
        // Any field id other than 0 returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean markRightTextDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean markRightTextVisibleDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int rightTextVisibleVisibility = 0;
        // Reading and zeroing under the markers' lock means a change arriving during the pass
        // leaves a new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        String titleTextTitle = null;
        ObservableInt rightTextVisibleObservable = null;
        String rightTextRight = null;
        ObservableField<String> titleTextObservableField = null;
        ObservableField<String> rightTextObservableField = null;

        // Example: a right-text change gives flags 0x2. 0x2 & 0x19 = 0 skips this block, while 0x2
        // & 0x1a = 0x2 re-reads and re-sets only the right text.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    titleTextObservableField = viewModel.titleText;
                }
                // Runs even when the field is null, so a replaced model's observable no longer
                // triggers this binding.
                updateRegistration(0, titleTextObservableField);


                if (titleTextObservableField != null) {
                    // read viewModel.titleText.get()
                    titleTextTitle = titleTextObservableField.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.rightText
                    rightTextObservableField = viewModel.rightText;
                }
                updateRegistration(1, rightTextObservableField);


                if (rightTextObservableField != null) {
                    // read viewModel.rightText.get()
                    rightTextRight = rightTextObservableField.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.rightTextVisibleObservable
                    rightTextVisibleObservable = viewModel.rightTextVisibleObservable;
                }
                // With no model or no observable, the visibility stays 0, View.VISIBLE, and the
                // right text is shown.
                updateRegistration(2, rightTextVisibleObservable);


                if (rightTextVisibleObservable != null) {
                    // read viewModel.rightTextVisibleObservable.get()
                    rightTextVisibleVisibility = rightTextVisibleObservable.get();
                }
        }
        // Listeners are set only on the initial or invalidateAll pass; a model change alone (0x8)
        // does not reattach them, as they fetch the model on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(this.backClickListener);
            this.rightTextView.setOnClickListener(this.rightClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.rightTextView, rightTextRight);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.rightTextView.setVisibility(rightTextVisibleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, titleTextTitle);
        }
    }
    @Override
    public final void onItemClick(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;

        // Ids come from the PositionClickListener attached to each view; a click with no model set
        // does nothing.
        switch(viewId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRightTextClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.rightText
        flag 2 (0x4L): viewModel.rightTextVisibleObservable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
