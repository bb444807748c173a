package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.AboutSystemVM;

/**
 * Binding type for the about-system screen. It holds the three text views that the implementation
 * ties to view-model commands.
 */
public abstract class ActivityAboutSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView versionText;

  /**
   * This stays unset until setVariable stores a view model. It is read once per executeBindings
   * pass.
   */
  @Bindable
  public AboutSystemVM mViewModel;

  public ActivityAboutSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameText, TextView copyrightText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.copyrightText = copyrightText;
    this.versionText = versionText;
  }
}
