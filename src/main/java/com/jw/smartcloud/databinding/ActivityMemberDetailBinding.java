package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.contacts.MemberDetailVM;

/**
 * Binding type for the member-detail screen: the avatar, the name and institution, and one
 * labelled row each for account, institution, department, duty and phone. The close text is bound
 * to a MemberDetailVM.
 */
public abstract class ActivityMemberDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView departmentLabel;

  @NonNull
  public final TextView dutyLabel;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView insLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final TextView dutyTv;

  @NonNull
  public final TextView insNameTv;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView insTv;

  /**
   * Closes the screen through the close command.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView phoneTv;

  /**
   * Set through setVariable with id 25. Only its close command is bound.
   */
  @Bindable
  public MemberDetailVM mViewModel;

  public ActivityMemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView departmentLabel, TextView dutyLabel, TextView accountLabel, ImageView avatarIv,
      TextView insLabel, TextView phoneLabel, TextView departmentTv, TextView dutyTv,
      TextView insNameTv, TextView accountNameTv, TextView nameTv, TextView insTv, TextView title,
      TextView phoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departmentLabel = departmentLabel;
    this.dutyLabel = dutyLabel;
    this.accountLabel = accountLabel;
    this.avatarIv = avatarIv;
    this.insLabel = insLabel;
    this.phoneLabel = phoneLabel;
    this.departmentTv = departmentTv;
    this.dutyTv = dutyTv;
    this.insNameTv = insNameTv;
    this.accountNameTv = accountNameTv;
    this.nameTv = nameTv;
    this.insTv = insTv;
    this.title = title;
    this.phoneTv = phoneTv;
  }
}
