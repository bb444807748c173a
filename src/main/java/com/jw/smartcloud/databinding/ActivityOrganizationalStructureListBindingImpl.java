/*
 * Binds the department list screen to an OrganizationalStructureLVM, passing the view model's
 * refreshCommand to BindingAdapters.setOnClickCommand for the company name text. It tracks no
 * observables. Setting the view model or invalidating sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings then reads refreshCommand and hands it to the adapter.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalStructureLVM;

// 组织部门列表界面
public class ActivityOrganizationalStructureListBindingImpl extends ActivityOrganizationalStructureListBinding  {

    /**
     * Places the three recyclers, which are found by view id, into slots 2 to 4 of the bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296697, 2);// 一级部门列表
        sViewsWithIds.put(2131296700, 3);// 二级部门列表
        sViewsWithIds.put(2131296710, 4);// 三级部门列表
    }
    // views
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;// 最外层布局

    public ActivityOrganizationalStructureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root and 1 is the name text, both found by binding tag,
        // followed by the recyclers from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityOrganizationalStructureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is read, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]// 一级部门列表
                , (RecyclerView) bindings[3]// 二级部门列表
                , (RecyclerView) bindings[4]// 三级部门列表
                , (CustomTextView) bindings[1]// 公司部门名称
        );

        this.rootLayout = (LinearLayout) bindings[0];// 最外层布局
        this.rootLayout.setTag(null);// 最外层布局
        // Only the views found by tag carry a binding tag to clear; the recyclers were found by
        // id.
        this.nameText.setTag(null);// 公司部门名称
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits are 0x1 for a replaced view model and 0x2 for a full rebind. The initial
            // -1 is overwritten here.
            mDirtyFlags = 2L;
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
        // Only this variable id is accepted; any other id returns false and changes nothing.
        if (38 == variableId) {
            this.viewModel = (OrganizationalStructureLVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notifier viewModelRefreshCommand = null;

        OrganizationalStructureLVM viewModel = this.viewModel;// 绑定的View Model

        // Either bit causes refreshCommand to be re-read. With a null view model it stays null,
        // and that null is passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 点击事件
            BindingAdapters.setOnClickCommand(this.nameText, viewModelRefreshCommand, false);
        }
    }
}
