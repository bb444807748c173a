/*
 * Abstract base for the search-app layout: it keeps the four views a subclass pulls from the
 * inflated tree, plus the SearchAppVM variable. The views are final and set once in the
 * constructor. mViewModel is written by the subclass's setVariable and is @Bindable, so its
 * changes can be announced by id.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.appcenter.SearchAppVM;

public abstract class ActivitySearchAppBinding extends ViewDataBinding {
  @NonNull
    public final ConstraintLayout container;
  @NonNull
    public final EditText searchInput;
  @NonNull
    public final ImageView searchIcon;
  @NonNull
    public final RecyclerView resultList;
  @Bindable
    public SearchAppVM mViewModel;


    public ActivitySearchAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, EditText searchInput, ImageView searchIcon, RecyclerView resultList) {
        // _localFieldCount is how many observable fields the base class tracks; the subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.resultList = resultList;
    }
}
