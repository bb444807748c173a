/*
 * Binds the added-apps layout without any expressions. The constructor finds the root by tag and
 * the RecyclerView by id, and executeBindings only clears the dirty flags. setVariable recognizes
 * id 35 and returns true for it; no view reads a view model.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderAddedAppBindingImpl extends ActivityOrderAddedAppBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView in slot 1 is found by id; only the root in slot 0 is tagged.
    sViewsWithIds.put(2131296689, 1);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityOrderAddedAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ActivityOrderAddedAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
    // For id 35, a non-null value of another type throws ClassCastException from this cast; every
    // other id returns false.
    if (35 == variableId) {
      com.jw.smartcloud.viewmodel.appcenter.OrderAddedAppVM viewModel = (com.jw.smartcloud.viewmodel.appcenter.OrderAddedAppVM) variable;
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
    // Nothing is bound, so a pass only clears the flag set by invalidateAll, after which
    // hasPendingBindings returns false.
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
