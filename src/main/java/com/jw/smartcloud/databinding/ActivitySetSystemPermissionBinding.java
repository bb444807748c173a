/*
 * Abstract base for the system-permission layout that holds three text views, each assigned once
 * in the constructor. It declares no view model, so it shares only these views with subclasses.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetSystemPermissionBinding extends ViewDataBinding {
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
  @NonNull
    public final TextView thirdText;


    public ActivitySetSystemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        // The component, root and field count pass straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
