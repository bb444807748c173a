/*
 * Holds a search screen's header, search input, result list and refresh layout as final fields,
 * plus the @Bindable ChoiceBoxSearchViewModel that its subclass reads when binding. The
 * constructor stores each view exactly as passed, so the argument order must match how the
 * subclass casts its bindings array.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.workbench.ChoiceBoxSearchViewModel;

public abstract class ActivityChoiceBoxSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.jw.smartcloud.view.CustomTextView headerView;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Bindable
    public ChoiceBoxSearchViewModel mViewModel;

    public ActivityChoiceBoxSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jw.smartcloud.view.CustomTextView headerView
        , android.widget.EditText searchInput
        , androidx.recyclerview.widget.RecyclerView resultList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
    }
}
