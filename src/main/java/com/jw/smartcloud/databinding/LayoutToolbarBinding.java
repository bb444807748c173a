/*
 * Holds the four toolbar views and a bindable view model for a subclass, passing the binding
 * component, root and observed-field count to ViewDataBinding. No setter for mViewModel is
 * declared here, so the subclass must write the field directly.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.base.BaseViewModel;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView rightTextView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public BaseViewModel mViewModel;

    public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ImageView backButton, TextView rightTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.rightTextView = rightTextView;
        this.titleTextView = titleTextView;
    }
}
