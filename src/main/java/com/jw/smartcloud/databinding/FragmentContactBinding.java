/*
 * Declares the view references and the bindable contact view model for a contact fragment layout.
 * A concrete binding passes the views in and fills the model through setVariable.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.contacts.ContactViewModel;

public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView subtitleText;

  /**
   * Read by the concrete binding's executeBindings to fill a text and click handlers. Assigning it
   * directly marks nothing dirty.
   */
  @Bindable
  public ContactViewModel contactViewModel;

  public FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, View dividerView, RecyclerView contactList,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      View lineView, CustomTextView titleText, CustomTextView subtitleText) {
    // _localFieldCount tells the base class how many observable slots the subclass will register;
    // the contact implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.dividerView = dividerView;
    this.contactList = contactList;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.lineView = lineView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
