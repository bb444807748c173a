/*
 * Declares the view references and the bindable CrossOrganizationSearchVM slot for the
 * cross-organization search screen. A concrete subclass locates the views, passes them to the
 * constructor and performs the binding. Each view field is final and assigned once in the
 * constructor, so its value is whatever the subclass passed in.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchVM;

public abstract class ActivityCrossOrganizationSearchBinding extends ViewDataBinding {
  /**
   * This class never assigns this field, so it stays null until a subclass stores a model, for
   * example from setVariable.
   */
  @Bindable
  public CrossOrganizationSearchVM mViewModel;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText orgInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final View topLine;

  @NonNull
  public final View midLine;

  @NonNull
  public final View emailLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView bottomDivider;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final CustomTextView leftButton;

  @NonNull
  public final CustomTextView rightButton;

  @NonNull
  public final TextView usernameLabel;

  public ActivityCrossOrganizationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, EditText emailInput, EditText orgInput, EditText usernameInput,
      EditText phoneInput, TextView emailLabel, View topLine, View midLine, View emailLine,
      View bottomLine, TextView bottomDivider, ImageView clearIcon, CustomTextView leftButton,
      CustomTextView rightButton, TextView usernameLabel) {
    // The local field count tells the base binding how many observable slots it may track for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emailInput = emailInput;
    this.orgInput = orgInput;
    this.usernameInput = usernameInput;
    this.phoneInput = phoneInput;
    this.emailLabel = emailLabel;
    this.topLine = topLine;
    this.midLine = midLine;
    this.emailLine = emailLine;
    this.bottomLine = bottomLine;
    this.bottomDivider = bottomDivider;
    this.clearIcon = clearIcon;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.usernameLabel = usernameLabel;
  }
}
