/*
 * Abstract binding for the organization department list screen. It holds the three department
 * recyclers, the company name text and the bindable OrganizationalStructureLVM that the generated
 * subclass reads.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalStructureLVM;

// 组织部门列表界面
public abstract class ActivityOrganizationalStructureListBinding extends ViewDataBinding {

    /**
     * The subclass passes the views in already cast. localFieldCount goes to ViewDataBinding as
     * the number of observables the subclass tracks.
     */
    public ActivityOrganizationalStructureListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView firstRecycler
            , RecyclerView secondRecycler
            , RecyclerView thirdRecycler
            , CustomTextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstRecycler = firstRecycler;// 一级部门列表
        this.secondRecycler = secondRecycler;// 二级部门列表
        this.thirdRecycler = thirdRecycler;// 三级部门列表
        this.nameText = nameText;// 公司部门名称
    }

    @NonNull
    public final RecyclerView firstRecycler;// 一级部门列表
    @NonNull
    public final RecyclerView secondRecycler;// 二级部门列表
    @NonNull
    public final RecyclerView thirdRecycler;// 三级部门列表
    @NonNull
    public final CustomTextView nameText;// 公司部门名称
    /**
     * Assigned through the subclass's setVariable, which also marks the binding dirty and requests
     * a rebind.
     */
    @Bindable
    public OrganizationalStructureLVM viewModel;// 绑定的View Model
}
