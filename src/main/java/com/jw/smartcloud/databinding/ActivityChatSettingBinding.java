/*
 * Holds a chat settings screen's file list, member list and notification switch as final view
 * fields, each set once by the constructor from the views its subclass looks up; it declares no
 * view model variable.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatSettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView memberList;
    @NonNull
    public final android.widget.Switch notifySwitch;

    public ActivityChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView fileList
        , androidx.recyclerview.widget.RecyclerView memberList
        , android.widget.Switch notifySwitch
        ) {
        // The local field count goes straight to ViewDataBinding, which sizes its observable
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.fileList = fileList;
        this.memberList = memberList;
        this.notifySwitch = notifySwitch;
    }
}
