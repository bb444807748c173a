/*
 * Keeps the four search text boxes in two-way sync with the CrossOrganizationSearchVM keyword
 * fields, and connects three buttons to the view model's commands. Each edit goes from an EditText
 * through an InverseBindingListener into the matching ObservableField. A field change comes back
 * through onFieldChange, which sets a dirty bit, and the next executeBindings pass rewrites that
 * box. mDirtyFlags holds six bits: one for each keyword field at local indices 0 to 3, 0x10 for a
 * new view model, and 0x20 for the full bind that invalidateAll queues. Text watchers are attached
 * only on a full bind.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.callback.Notifier;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.contacts.CrossOrganizationSearchVM;

public class ActivityCrossOrganizationSearchBindingImpl extends ActivityCrossOrganizationSearchBinding {

  /**
   * Maps layout view ids to binding slots 8 to 15. Slots 0 to 7 are found by tag, and the
   * constructor clears those tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296819, 8);
    sViewsWithIds.put(2131296684, 9);
    sViewsWithIds.put(2131297203, 10);
    sViewsWithIds.put(2131296687, 11);
    sViewsWithIds.put(2131296361, 12);
    sViewsWithIds.put(2131296682, 13);
    sViewsWithIds.put(2131296664, 14);
    sViewsWithIds.put(2131296683, 15);
  }

  // Inverse Binding Event Handlers
  public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
    // Runs from the text watcher attached in executeBindings. It copies emailInput's text into
    // viewModel.emailKeyword, or drops it when the view model or that field is null. The set makes
    // the field notify, which comes back as flag 0x4 and a rewrite of the same text.
    @Override
    public void onChange() {
      // Inverse of viewModel.emailKeyword.get()
      //         is viewModel.emailKeyword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
      // localize variables for thread safety
      // viewModel
      CrossOrganizationSearchVM viewModel = mViewModel;
      // viewModel.emailKeyword
      ObservableField<String> viewModelEmailKeyword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.emailKeyword != null
      boolean viewModelEmailKeywordJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelEmailKeyword = viewModel.emailKeyword;

        viewModelEmailKeywordJavaLangObjectNull = (viewModelEmailKeyword) != (null);
        if (viewModelEmailKeywordJavaLangObjectNull) {




          viewModelEmailKeyword.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Same path as the email listener, for orgInput and viewModel.orgKeyword, whose change sets flag
   * 0x8.
   */
  public InverseBindingListener orgInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.orgKeyword.get()
      //         is viewModel.orgKeyword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(orgInput);
      // localize variables for thread safety
      // viewModel
      CrossOrganizationSearchVM viewModel = mViewModel;
      // viewModel.orgKeyword
      ObservableField<String> viewModelOrgKeyword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.orgKeyword != null
      boolean viewModelOrgKeywordJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelOrgKeyword = viewModel.orgKeyword;

        viewModelOrgKeywordJavaLangObjectNull = (viewModelOrgKeyword) != (null);
        if (viewModelOrgKeywordJavaLangObjectNull) {




          viewModelOrgKeyword.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Same path for usernameInput and viewModel.nameKeyword; the resulting change sets flag 0x2.
   */
  public InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.nameKeyword.get()
      //         is viewModel.nameKeyword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
      // localize variables for thread safety
      // viewModel
      CrossOrganizationSearchVM viewModel = mViewModel;
      // viewModel.nameKeyword
      ObservableField<String> viewModelNameKeyword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.nameKeyword != null
      boolean viewModelNameKeywordJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelNameKeyword = viewModel.nameKeyword;

        viewModelNameKeywordJavaLangObjectNull = (viewModelNameKeyword) != (null);
        if (viewModelNameKeywordJavaLangObjectNull) {




          viewModelNameKeyword.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };
  /**
   * Same path for phoneInput and viewModel.phoneKeyword; the resulting change sets flag 0x1.
   */
  public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phoneKeyword.get()
      //         is viewModel.phoneKeyword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
      // localize variables for thread safety
      // viewModel
      CrossOrganizationSearchVM viewModel = mViewModel;
      // viewModel.phoneKeyword
      ObservableField<String> viewModelPhoneKeyword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phoneKeyword != null
      boolean viewModelPhoneKeywordJavaLangObjectNull = false;


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelPhoneKeyword = viewModel.phoneKeyword;

        viewModelPhoneKeywordJavaLangObjectNull = (viewModelPhoneKeyword) != (null);
        if (viewModelPhoneKeywordJavaLangObjectNull) {




          viewModelPhoneKeyword.set(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ActivityCrossOrganizationSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots cover indices 0 to 15, split between tagged views and the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private ActivityCrossOrganizationSearchBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The four local fields match registration indices 0 to 3, used for the phone, name, email and
    // org keyword fields.
    super(bindingComponent, root, 4
        , (TextView) bindings[12]
        , (EditText) bindings[3]
        , (EditText) bindings[5]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (TextView) bindings[14]
        , (View) bindings[13]
        , (View) bindings[15]
        , (View) bindings[9]
        , (View) bindings[11]
        , (TextView) bindings[8]
        , (ImageView) bindings[4]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[6]
        , (TextView) bindings[10]
        );
    this.emailInput.setTag(null);
    this.orgInput.setTag(null);
    this.usernameInput.setTag(null);
    this.phoneInput.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.clearIcon.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x20, so the first pass reads every field and
    // attaches the watchers.
    invalidateAll();
  }

  /**
   * ObservableField.set sends fieldId 0 as its whole-object notice. Any other id is ignored and
   * reported as unhandled. emailKeyword is registered at local index 2, hence bit 0x4.
   */
  public final boolean onChangeViewModelEmailKeyword(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * orgKeyword is registered at local index 3, hence bit 0x8.
   */
  public final boolean onChangeViewModelOrgKeyword(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * nameKeyword is registered at local index 1, hence bit 0x2.
   */
  public final boolean onChangeViewModelNameKeyword(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * phoneKeyword is registered at local index 0, hence bit 0x1.
   */
  public final boolean onChangeViewModelPhoneKeyword(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags under the lock means a change that arrives mid-bind queues a
      // new pass rather than being cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    CrossOrganizationSearchVM viewModel = mViewModel;
    // viewModel.phoneKeyword
    ObservableField<String> viewModelPhoneKeyword = null;
    // viewModel.phoneKeyword.get()
    String viewModelPhoneKeywordGet = null;
    // viewModel.nameKeyword
    ObservableField<String> viewModelNameKeyword = null;
    // viewModel.nameKeyword.get()
    String viewModelNameKeywordGet = null;
    // viewModel.searchCommand
    Notifier viewModelSearchCommand = null;
    // viewModel.finishCommand
    Notifier viewModelFinishCommand = null;
    // viewModel.clearCommand
    Notifier viewModelClearCommand = null;
    // viewModel.emailKeyword
    ObservableField<String> viewModelEmailKeyword = null;
    // viewModel.emailKeyword.get()
    String viewModelEmailKeywordGet = null;
    // viewModel.orgKeyword
    ObservableField<String> viewModelOrgKeyword = null;
    // viewModel.orgKeyword.get()
    String viewModelOrgKeywordGet = null;

    // 0x3f covers all six bits. Each inner mask is one field's own bit plus 0x10 and 0x20, so a
    // new view model or a full bind rereads every field. For example, a phone change alone gives
    // 0x1, which passes only the 0x31 test.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.phoneKeyword
          viewModelPhoneKeyword = viewModel.phoneKeyword;
        }
        // updateRegistration moves the change listener from the field observed before to the
        // current one. A null field just removes it, so fields of a replaced view model stop
        // reporting here.
        updateRegistration(0, viewModelPhoneKeyword);

        // With a null view model or field the text stays null, and setText then empties the box.
        if (viewModelPhoneKeyword != null) {
          // read viewModel.phoneKeyword.get()
          viewModelPhoneKeywordGet = viewModelPhoneKeyword.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.nameKeyword
          viewModelNameKeyword = viewModel.nameKeyword;
        }
        updateRegistration(1, viewModelNameKeyword);

        if (viewModelNameKeyword != null) {
          // read viewModel.nameKeyword.get()
          viewModelNameKeywordGet = viewModelNameKeyword.get();
        }
      }
      // The three commands have no observable wrapper, so they are reread only when the view model
      // is replaced or on the full bind.
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
          // read viewModel.searchCommand
          viewModelSearchCommand = viewModel.searchCommand;
          // read viewModel.finishCommand
          viewModelFinishCommand = viewModel.finishCommand;
          // read viewModel.clearCommand
          viewModelClearCommand = viewModel.clearCommand;
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.emailKeyword
          viewModelEmailKeyword = viewModel.emailKeyword;
        }
        updateRegistration(2, viewModelEmailKeyword);

        if (viewModelEmailKeyword != null) {
          // read viewModel.emailKeyword.get()
          viewModelEmailKeywordGet = viewModelEmailKeyword.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.orgKeyword
          viewModelOrgKeyword = viewModel.orgKeyword;
        }
        updateRegistration(3, viewModelOrgKeyword);

        if (viewModelOrgKeyword != null) {
          // read viewModel.orgKeyword.get()
          viewModelOrgKeywordGet = viewModelOrgKeyword.get();
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // TextViewBindingAdapter.setText skips the write when the box already holds equal text. So
      // echoing back the user's own edit neither resets the box nor loops.
      TextViewBindingAdapter.setText(this.emailInput, viewModelEmailKeywordGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Watchers are attached only in the full-bind pass. The listener objects are fields of this
      // binding and never change, so there is nothing to reattach when a field or the model
      // changes.
      TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.orgInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, orgInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.usernameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.orgInput, viewModelOrgKeywordGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.usernameInput, viewModelNameKeywordGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneKeywordGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // Each button gets the command read above; with no view model, all three receive null.
      BindingAdapters.bindClickCommand(this.clearIcon, viewModelClearCommand, false);
      BindingAdapters.bindClickCommand(this.leftButton, viewModelSearchCommand, false);
      BindingAdapters.bindClickCommand(this.rightButton, viewModelFinishCommand, false);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including one set by a field change that has not been
      // bound yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because the full-bind bit alone already passes every mask
        // in executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers are the local field indices given to updateRegistration; an unknown index
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoneKeyword(fieldId);
      case 1 :
        return onChangeViewModelNameKeyword(fieldId);
      case 2 :
        return onChangeViewModelEmailKeyword(fieldId);
      case 3 :
        return onChangeViewModelOrgKeyword(fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 14 is accepted; other ids return false. A new model sets bit 0x10, which
    // rereads all four fields, re-registers listeners on them and rebinds the commands.
    if (14 == variableId) {
      this.mViewModel = (CrossOrganizationSearchVM) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.phoneKeyword
      flag 1 (0x2L): viewModel.nameKeyword
      flag 2 (0x4L): viewModel.emailKeyword
      flag 3 (0x8L): viewModel.orgKeyword
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
