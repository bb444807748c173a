package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import util.callback.Notifier;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.WorkbenchViewModel;

public class FragmentWorkbenchBindingImpl extends FragmentWorkbenchBinding  {

    // view ids mapped to their binding indexes
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Binding indexes 5 to 11 are found through these view ids; indexes 0 to 4 are found
        // through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296996, 5);
        sViewsWithIds.put(2131296885, 6);
        sViewsWithIds.put(2131297081, 7);
        sViewsWithIds.put(2131296695, 8);
        sViewsWithIds.put(2131297185, 9);
        sViewsWithIds.put(2131296711, 10);
        sViewsWithIds.put(2131296714, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces them with the
     * initial-binding bit 0x10 alone.
     */
    public long mDirtyFlags = -1L;

    public FragmentWorkbenchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one for each index cast below; mapBindings fills them from root before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentWorkbenchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local field ids 0 to 2 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[6]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (CustomTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        // The tags were only needed to locate these views in mapBindings, so they are cleared once
        // the references are held.
        this.summaryText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass; 0x10 is part of every mask tested in executeBindings, so that
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits can be dropped because 0x10 alone
                // already selects every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the variable id of the workbench view model
        if (52 == variableId) {
            this.mWorkbenchViewModel = (WorkbenchViewModel) variable;
            synchronized(this) {
                // Bit 0x8 is in every mask that reads the model, so the next pass re-reads all
                // three observables and both commands.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else {
            // Unknown ids are reported as not set, so a caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markTitleDirty(fieldId);
            case 1 :
                return markRightTextDirty(fieldId);
            case 2 :
                return markCountDirty(fieldId);
        }
        return false;
    }
    // a field id of 0 stands for a change of the whole observable
    public final boolean markTitleDirty(int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested.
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
    public final boolean markCountDirty(int fieldId) {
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
        int countBadgeVisibility = 0;
        // Flags are taken and zeroed under the same lock the markers use, so a change arriving
        // mid-pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rightTextTodoCount = null;
        ObservableInt countBadge = null;
        WorkbenchViewModel workbenchViewModel = mWorkbenchViewModel;
        ObservableField<String> workbenchViewModelTitle = null;
        String workbenchViewModelTitleGet = null;
        Notifier workbenchViewModelTodoCommand = null;
        Notifier workbenchViewModelAppCenterCommand = null;
        ObservableField<String> workbenchViewModelTodoCount = null;

        // 0x1f covers all five bits, so the model is consulted whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                //read workbenchViewModel != null
                boolean workbenchViewModelJavaLangObjectNull = (workbenchViewModel) != (null);

                // The commands are plain fields, not observables, so they are re-read only when
                // the model changes (0x8) or on the first pass (0x10). With no model, both stay
                // null.
                if ((dirtyFlags & 0x18L) != 0 && workbenchViewModelJavaLangObjectNull) {
                    workbenchViewModelTodoCommand = workbenchViewModel.todoCommand;
                    workbenchViewModelAppCenterCommand = workbenchViewModel.appCenterCommand;
                }

                // Example: with only the title changed, flags are 0x1. 0x1 & 0x19 is nonzero, so
                // this block runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the other
                // observables are neither re-read nor re-registered.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (workbenchViewModelJavaLangObjectNull) {
                                //read workbenchViewModel.title
                                workbenchViewModelTitle = workbenchViewModel.title;
                        }
                        // Runs even with a null field so the listener on a previous model's title
                        // is dropped; later changes to the new field reach markTitleDirty through
                        // local field id 0.
                        updateRegistration(0, workbenchViewModelTitle);


                        if (workbenchViewModelTitle != null) {
                            // read workbenchViewModel.title.get()
                            workbenchViewModelTitleGet = workbenchViewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (workbenchViewModelJavaLangObjectNull) {
                                //read workbenchViewModel.todoCount
                                workbenchViewModelTodoCount = workbenchViewModel.todoCount;
                        }
                        updateRegistration(1, workbenchViewModelTodoCount);


                        if (workbenchViewModelTodoCount != null) {
                            // read workbenchViewModel.todoCount.get()
                            rightTextTodoCount = workbenchViewModelTodoCount.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (workbenchViewModelJavaLangObjectNull) {
                                //read workbenchViewModel.badgeVisibility
                                countBadge = workbenchViewModel.badgeVisibility;
                        }
                        // With no model or no badge observable, countBadgeVisibility stays 0, the
                        // value of View.VISIBLE, so the caption view is shown.
                        updateRegistration(2, countBadge);


                        if (countBadge != null) {
                            // read workbenchViewModel.badgeVisibility.get()
                            countBadgeVisibility = countBadge.get();
                        }
                }
        }
        // The view writes reuse the masks of the reads above, so each view is set only when its
        // value was just read.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.captionText, rightTextTodoCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, workbenchViewModelTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.procssClick(this.summaryText, workbenchViewModelTodoCommand, false);
            BindingAdapters.procssClick(this.subtitleText, workbenchViewModelAppCenterCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.captionText.setVisibility(countBadgeVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): workbenchViewModel.title
        flag 1 (0x2L): workbenchViewModel.todoCount
        flag 2 (0x4L): workbenchViewModel.badgeVisibility
        flag 3 (0x8L): workbenchViewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
