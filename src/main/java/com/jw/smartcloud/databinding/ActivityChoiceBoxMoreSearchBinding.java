/*
 * Holds a search screen's nine views as final fields: a header, the search input, two lists, a
 * content layout, a refresh layout and three text views. It also holds the @Bindable
 * ChoiceBoxMoreSearchVM that its subclass reads when binding. The constructor forwards the
 * bookkeeping arguments to ViewDataBinding and stores each view as given, so the argument order
 * must match how the subclass casts its bindings array.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreSearchVM;

public abstract class ActivityChoiceBoxMoreSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.jw.smartcloud.view.CustomTextView headerView;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recentList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView cancelText;
    // variables
    @Bindable
    public ChoiceBoxMoreSearchVM mViewModel;

    public ActivityChoiceBoxMoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jw.smartcloud.view.CustomTextView headerView
        , android.widget.EditText searchInput
        , androidx.recyclerview.widget.RecyclerView resultList
        , androidx.recyclerview.widget.RecyclerView recentList
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView titleText
        , android.widget.TextView actionText
        , android.widget.TextView cancelText
        ) {
        // The local field count sizes ViewDataBinding's table of observed fields; the subclass
        // passes 1 for its keywords observable.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.recentList = recentList;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.cancelText = cancelText;
    }
}
