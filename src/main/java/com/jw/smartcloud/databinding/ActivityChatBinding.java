/*
 * Holds typed references to a chat layout's root ConstraintLayout, its fragment container, two
 * image views and a title text, together with the ChatVM bound to them. The constructor stores the
 * views that a subclass passes in.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jw.smartcloud.hyphenate.viewmodel.ChatVM;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView titleText;

  /**
   * This is for a subclass's setVariable to assign, and it is null until a view model is set.
   */
  @Bindable
  public ChatVM mViewModel;

  /**
   * Every view field is final, so each reference is fixed for the life of the binding.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FragmentContainerView fragmentContainer, ImageView avatarImage,
      ImageView moreImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.avatarImage = avatarImage;
    this.moreImage = moreImage;
    this.titleText = titleText;
  }
}
