/*
 * Binds the organizational personnel layout without any expressions. The constructor finds the
 * root by tag and four views by id, passes those four to the base class, and executeBindings only
 * clears the dirty flags. setVariable recognizes id 36 and returns true for it, and nothing is
 * observed.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrganizationalPersonnelBindingImpl extends ActivityOrganizationalPersonnelBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 4 are found by id; the constructor hands slot 2 to recyclerView, 4 to
    // headerTextView, 1 to countView and 3 to footerTextView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131297125, 1);
    sViewsWithIds.put(2131296882, 2);
    sViewsWithIds.put(2131297141, 3);
    sViewsWithIds.put(2131297094, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityOrganizationalPersonnelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the tagged root at 0 and the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ActivityOrganizationalPersonnelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.jw.smartcloud.view.CustomTextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // For id 36, a non-null value that is not an OrganizationalPersonnelVM throws
    // ClassCastException; other ids return false.
    if (36 == variableId) {
      com.jw.smartcloud.viewmodel.contacts.OrganizationalPersonnelVM viewModel = (com.jw.smartcloud.viewmodel.contacts.OrganizationalPersonnelVM) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing bound, a pass only clears the pending flag from invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
  flag mapping end*/
}
