/*
 * Abstract base for the member-list layout that holds four views: an icon, a title and two text
 * views. Each is assigned once in the constructor from the slots a subclass maps. It declares no
 * view model field, so no view model is stored on it.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.view.CustomTextView;

public abstract class ActivitySelectMemberListBinding extends ViewDataBinding {
  @NonNull
    public final ImageView icon;
  @NonNull
    public final CustomTextView title;
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;


    public ActivitySelectMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, CustomTextView title, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
