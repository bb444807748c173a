/*
 * Declares the view references and the bindable OperationListVM field for the operation list
 * screen; a subclass finds the views in the inflated layout and passes them in.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.operation.OperationListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityOperationListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView rightTextView;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    public OperationListVM mViewModel;

    /**
     * Stores the five views as given; _localFieldCount goes to ViewDataBinding, which sizes its
     * observable slots by it.
     */
    public ActivityOperationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView rightTextView
        , TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rightTextView = rightTextView;
        this.titleTextView = titleTextView;
    }
}
