/*
 * Holds typed references to the three text views of an about-system layout and to the
 * AboutSystemVM bound to them. A subclass looks the views up and passes them in, and the
 * constructor stores each one once.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.AboutSystemVM;

public abstract class ActivityAboutSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView schemeText;

  @NonNull
  public final TextView permissionText;

  /**
   * The subclass's setVariable assigns this, and each binding pass reads it; it stays null until a
   * view model is set.
   */
  @Bindable
  public AboutSystemVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass will watch, and it is passed
   * straight through to ViewDataBinding.
   */
  public ActivityAboutSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyText, TextView schemeText, TextView permissionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyText = privacyText;
    this.schemeText = schemeText;
    this.permissionText = permissionText;
  }
}
