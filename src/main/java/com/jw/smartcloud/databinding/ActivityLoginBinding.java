package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.LoginViewModel;

/**
 * Base binding for the login layout. The view fields are fixed at construction, and viewModel is
 * bindable so that setVariable changes can notify observers.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final TextView forgotPasswordView;

  @NonNull
  public final TextView loginButtonView;

  @NonNull
  public final View footerDivider;

  @Bindable
  public LoginViewModel viewModel;

  /**
   * The three divider parameters are typed as plain View, so no widget-specific cast is made for
   * them.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText accountInput, EditText passwordInput, View topDivider,
      View bottomDivider, TextView registerView, TextView forgotPasswordView,
      TextView loginButtonView, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.registerView = registerView;
    this.forgotPasswordView = forgotPasswordView;
    this.loginButtonView = loginButtonView;
    this.footerDivider = footerDivider;
  }
}
