/*
 * Declares the login screen's nine views and its bindable LoginViewModel for a subclass to fill.
 * The constructor stores each view it is given in its own field, with no second names.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView termsLinkView;

  @NonNull
  public final TextView loginButtonView;

  @NonNull
  public final TextView privacyLinkView;

  @NonNull
  public final View passwordToggleView;

  /**
   * The subclass's listeners and executeBindings read this field at the time they run. It should
   * be assigned through setVariable so that the dirty flags are raised.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * The subclass passes the views positionally, so its casts must keep this parameter order.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText passwordInput, EditText accountInput, View topDivider,
      View bottomDivider, TextView termsLinkView, TextView loginButtonView,
      TextView privacyLinkView, View passwordToggleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.passwordInput = passwordInput;
    this.accountInput = accountInput;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.termsLinkView = termsLinkView;
    this.loginButtonView = loginButtonView;
    this.privacyLinkView = privacyLinkView;
    this.passwordToggleView = passwordToggleView;
  }
}
