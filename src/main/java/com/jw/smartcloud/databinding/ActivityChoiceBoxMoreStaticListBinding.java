/*
 * Holds one RecyclerView as a final field, set once from the view its subclass looks up, and
 * declares no view model variable.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChoiceBoxMoreStaticListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    public ActivityChoiceBoxMoreStaticListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }
}
