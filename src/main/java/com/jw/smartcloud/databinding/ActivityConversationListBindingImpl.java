/*
 * Binds a conversation-list screen to a ConversationListVM. The constructor finds views through
 * mapBindings and sViewsWithIds, passes them to the base binding, builds a click listener that
 * reports back to this object, and queues a full bind. setVariable marks a new model with bit 0x1
 * of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings uses these bits: either bit
 * rebinds backImage's click command, and bit 0x2 alone attaches the listener to imageView2. A tap
 * on imageView2 reaches onItemClick, which calls onBackClicked when a model is set.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.callback.Notifier;
import app.ui.click.PositionClickListener;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.hyphenate.viewmodel.ConversationListVM;
import com.jw.smartcloud.view.CustomTextView;

public class ActivityConversationListBindingImpl extends ActivityConversationListBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 2 are not listed here; the
     * constructor clears the tags on those views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296439, 3);
        sViewsWithIds.put(2131297182, 4);
        sViewsWithIds.put(2131297162, 5);
        sViewsWithIds.put(2131296885, 6);
        sViewsWithIds.put(2131296883, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout3;
    // listeners
    @Nullable
    public final View.OnClickListener backClickListener;

    public ActivityConversationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots cover indices 0 to 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityConversationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (CustomTextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The tags on these views only serve the slot lookup, so they are cleared once the views
        // are found.
        this.backImage.setTag(null);
        this.imageView2.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first full bind.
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
        // Only variable id 12 is accepted; any other id returns false and leaves the flags alone.
        // A null model is stored as is, and the next bind then passes a null command to backImage.
        if (12 == variableId) {
            this.mViewModel = (ConversationListVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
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
            // Reading and zeroing the flags inside the lock means a change made during the bind
            // queues a fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationListVM viewModel = mViewModel;
        Notifier viewModelOnRightTopCommand = null;
        // Mask 0x3 covers both a new view model and the initial full bind.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.onRightTopCommand
            if (viewModel != null) {
                viewModelOnRightTopCommand = viewModel.onRightTopCommand;
            }

            BindingAdapters.bindClickCommand(this.backImage, viewModelOnRightTopCommand, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener object never changes, so it is attached only on the full-bind pass.
            this.imageView2.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel.onBackClicked()
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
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
