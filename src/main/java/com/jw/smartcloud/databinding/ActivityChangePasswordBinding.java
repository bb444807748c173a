/*
 * Holds typed references to the old, new and confirm password inputs and to a submit text view,
 * together with the ChangePasswordVM they are bound to. A subclass locates the views and hands
 * them to the constructor.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.mine.ChangePasswordVM;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView submitText;

  /**
   * The subclass's setVariable assigns this. Both the inverse listeners and each binding pass read
   * it, and it may be null.
   */
  @Bindable
  public ChangePasswordVM mViewModel;

  public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText oldPasswordInput, EditText newPasswordInput, EditText confirmPasswordInput,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitText = submitText;
  }
}
