/*
 * Binds the process detail screen to a ProcessDetailVM. Three ObservableInt fields supply
 * visibility values for the action buttons, their labels and two panels, and four Notifier
 * commands are handed to click handlers. mDirtyFlags uses 0x1 for handleVisibility, 0x2 for
 * hastenVisibility, 0x4 for forwardVisibility, 0x8 for a new view model and 0x10 for a full
 * rebind. setVariable, the onChange…Dirty methods and invalidateAll set bits and request a rebind.
 * executeBindings then applies only the groups whose masks those bits touch.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.BR;
import com.jw.smartcloud.viewmodel.workbench.ProcessDetailVM;

// 工作台-流程详情界面
public class ActivityProcessDetailBindingImpl extends ActivityProcessDetailBinding  {

    /**
     * Places the eleven views found by id into slots 10 to 20 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the layout, held in bindings slot 0.
     */
    @NonNull
    public final NestedScrollView scrollView;// 最外层，根节点
    // views
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297182, 10);
        sViewsWithIds.put(2131297098, 11);
        sViewsWithIds.put(2131297170, 12);
        sViewsWithIds.put(2131296576, 13);
        sViewsWithIds.put(2131297117, 14);
        sViewsWithIds.put(2131296988, 15);
        sViewsWithIds.put(2131297168, 16);
        sViewsWithIds.put(2131296701, 17);
        sViewsWithIds.put(2131296745, 18);
        sViewsWithIds.put(2131296707, 19);
        sViewsWithIds.put(2131296726, 20);
    }

    public ActivityProcessDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: 0 to 9 come from binding tags and 10 to 20 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityProcessDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three tracked observables: local field 0 is handleVisibility, 1 is hastenVisibility and
        // 2 is forwardVisibility.
        super(bindingComponent, root, 3
                , (TextView) bindings[13]
                , (ImageView) bindings[3]// 转发
                , (ImageView) bindings[1]// 办理
                , (ImageView) bindings[2]// 催办
                , (ImageView) bindings[4]// 驳回
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (LinearLayout) bindings[9]// 催办面板
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[7]// 转发
                , (TextView) bindings[5]// 办理
                , (TextView) bindings[6]
                , (TextView) bindings[8]// 驳回
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );

        // Only views found by binding tag have a tag to clear; the id-mapped views are left as
        // they are.
        this.forwardButton.setTag(null);// 转发
        this.handleButton.setTag(null);// 办理
        this.hastenButton.setTag(null);// 催办
        this.rejectButton.setTag(null);// 驳回
        this.hastenPanel.setTag(null);// 催办面板
        this.scrollView = (NestedScrollView) bindings[0];// 最外层，根节点
        this.scrollView.setTag(null);// 最外层，根节点
        this.forwardLabel.setTag(null);// 转发
        this.handleLabel.setTag(null);// 办理
        this.handlePanel.setTag(null);
        this.rejectLabel.setTag(null);// 驳回
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every mask in executeBindings, so this single bit makes the next pass
            // redo everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false.
        if (40 == variableId) {
            this.viewModel = (ProcessDetailVM) variable;
            synchronized (this) {
                // Bit 0x8 is also in every mask, so a new view model re-reads all three
                // visibilities and all four commands.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 map to the three visibility observables; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldOneDirty(fieldId);
            case 1 :
                return onChangeFieldTwoDirty(fieldId);
            case 2 :
                return onChangeFieldThreeDirty(fieldId);
        }
        return false;
    }

    public final boolean onChangeFieldOneDirty(int fieldId) {
        switch (fieldId) {
            // ObservableInt reports a new value under BR._all; here that sets bit 0x1 for
            // handleVisibility, and other property ids return false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 1, hastenVisibility, which sets bit 0x2.
     */
    public final boolean onChangeFieldTwoDirty(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 2, forwardVisibility, which sets bit 0x4.
     */
    public final boolean onChangeFieldThreeDirty(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; changes arriving during the pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The int results start at 0, which is View.VISIBLE. So with no view model or no field,
        // the affected views are shown.
        int viewModelHandleVisibilityGet = 0;
        Notifier viewModelForwardCommand = null;
        ObservableInt viewModelHastenVisibility = null;
        Notifier viewModelHastenCommand = null;
        Notifier viewModelHandleCommand = null;
        int viewModelHastenVisibilityGet = 0;
        ObservableInt viewModelForwardVisibility = null;
        ObservableInt viewModelHandleVisibility = null;
        Notifier viewModelRejectCommand = null;
        int viewModelForwardVisibilityGet = 0;

        ProcessDetailVM viewModel = this.viewModel;// 绑定的View Model

        if ((dirtyFlags & 0x1fL) != 0) {
            // Commands are plain fields, not observables, so only bit 0x8 or 0x10 re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.forwardCommand
                        viewModelForwardCommand = viewModel.forwardCommand;
                        // read viewModel.hastenCommand
                        viewModelHastenCommand = viewModel.hastenCommand;
                        // read viewModel.handleCommand
                        viewModelHandleCommand = viewModel.handleCommand;
                        // read viewModel.rejectCommand
                        viewModelRejectCommand = viewModel.rejectCommand;
                    }
            }
            // Example: handleVisibility changes, giving dirtyFlags 0x1. 0x1 & 0x19 is nonzero, so
            // this read runs and its two views update. 0x1 & 0x18, 0x1a and 0x1c are zero, so the
            // commands and the other visibilities are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.handleVisibility
                        viewModelHandleVisibility = viewModel.handleVisibility;
                    }
                    // Registers before reading, so the listener follows whichever field the
                    // current view model holds; passing null drops the old registration.
                    updateRegistration(0, viewModelHandleVisibility);


                    if (viewModelHandleVisibility != null) {
                        // read viewModel.handleVisibility.get()
                        viewModelHandleVisibilityGet = viewModelHandleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hastenVisibility
                        viewModelHastenVisibility = viewModel.hastenVisibility;
                    }
                    updateRegistration(1, viewModelHastenVisibility);


                    if (viewModelHastenVisibility != null) {
                        // read viewModel.hastenVisibility.get()
                        viewModelHastenVisibilityGet = viewModelHastenVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.forwardVisibility
                        viewModelForwardVisibility = viewModel.forwardVisibility;
                    }
                    updateRegistration(2, viewModelForwardVisibility);


                    if (viewModelForwardVisibility != null) {
                        // read viewModel.forwardVisibility.get()
                        viewModelForwardVisibilityGet = viewModelForwardVisibility.get();
                    }
            }
        }
        // All six views in this group take the single forwardVisibility value, so they show or
        // hide together.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.forwardButton.setVisibility(viewModelForwardVisibilityGet);// 转发
            this.handleButton.setVisibility(viewModelForwardVisibilityGet);// 办理
            this.rejectButton.setVisibility(viewModelForwardVisibilityGet);// 驳回
            this.forwardLabel.setVisibility(viewModelForwardVisibilityGet);// 转发
            this.handleLabel.setVisibility(viewModelForwardVisibilityGet);// 办理
            this.rejectLabel.setVisibility(viewModelForwardVisibilityGet);// 驳回
        }
        // Passes the four commands to their click handlers; the hasten command goes to both the
        // hasten button and the hasten panel.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setOnClickCommand(this.forwardButton, viewModelForwardCommand, false);// 转发
            BindingAdapters.setOnClickCommand(this.handleButton, viewModelHandleCommand, false);// 办理
            BindingAdapters.setOnClickCommand(this.hastenButton, viewModelHastenCommand, false);// 催办
            BindingAdapters.setOnClickCommand(this.rejectButton, viewModelRejectCommand, false);// 驳回
            BindingAdapters.setOnClickCommand(this.hastenPanel, viewModelHastenCommand, false);// 催办面板
        }
        // These two views share the handleVisibility value.
        if ((dirtyFlags & 0x19L) != 0) {
            this.hastenButton.setVisibility(viewModelHandleVisibilityGet);// 催办
            this.handlePanel.setVisibility(viewModelHandleVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.hastenPanel.setVisibility(viewModelHastenVisibilityGet);// 催办面板
        }
    }
}
