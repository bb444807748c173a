/*
 * Holds a conversation list screen's views and its @Bindable ConversationListVM. The constructor
 * stores seven views, then points three more fields at the same objects. So recyclerView and
 * conversationList, refreshLayout and swipeRefresh, and imageView2 and addImage each name one
 * view, and either name reaches it.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.hyphenate.viewmodel.ConversationListVM;

public abstract class ActivityConversationListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView addImage;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView conversationList;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.jw.smartcloud.view.CustomTextView titleView;
    // the screen and the implementation name some views differently
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView imageView2;
    // variables
    @Bindable
    public ConversationListVM mViewModel;

    public ActivityConversationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView backImage
        , android.widget.ImageView addImage
        , androidx.recyclerview.widget.RecyclerView conversationList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , com.jw.smartcloud.view.CustomTextView titleView
        , android.widget.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.addImage = addImage;
        this.conversationList = conversationList;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        this.emptyText = emptyText;
        // Each alias is assigned from the same parameter as its partner and both are final, so a
        // pair can never refer to different views.
        this.recyclerView = conversationList;
        this.refreshLayout = swipeRefresh;
        this.imageView2 = addImage;
    }
}
