/*
 * Holds the four views of a white toolbar layout and a bindable view model for a subclass, passing
 * the binding component, root and observed-field count to ViewDataBinding. Unlike the other
 * toolbar base, it declares setViewModel as abstract, so the subclass must supply the setter that
 * stores the model and requests a rebind.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.base.BaseViewModel;

public abstract class LayoutToolbarWhiteBinding extends ViewDataBinding {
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

    public LayoutToolbarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ImageView backButton, TextView rightTextView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.rightTextView = rightTextView;
        this.titleTextView = titleTextView;
    }
    public abstract void setViewModel(@Nullable BaseViewModel vm);
}
