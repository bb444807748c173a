/*
 * Connects a MainViewModel to the main screen. Its tabCommand drives a listener on the bottom
 * navigation bar, and its badgeCommand drives a page-change callback on the ViewPager2. The
 * constructor pulls the three views out of the root, then invalidateAll schedules the first pass.
 * setVariable marks bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2. executeBindings takes
 * and clears those bits under the object lock before rewiring both listeners. mPageCallback
 * carries the callback from one pass to the next so it can be swapped out.
 */
package com.jw.smartcloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import util.callback.Notifier;
import ui.navigation.NavigationListener;
import ui.pager.PageCallback;
import ui.pager.PageChangeListener;

import com.jw.smartcloud.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from root, with no included layouts and no id-only
    // views: slot 0 is the root layout, slot 1 the pager and slot 2 the navigation bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    this.bottomNavigation.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones; this replaces it with 0x2 and
    // asks for the first rebind.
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
    // Only id 22 is accepted; any other id leaves the binding untouched and returns false.
    if (22 == variableId) {
      this.mViewModel = (MainViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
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
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a setVariable that lands during this pass
    // sets fresh bits and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = mViewModel;
    Notifier<Integer> viewModelBadgeCommand = null;
    Notifier<Integer> viewModelTabCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both commands stay null, and the new listener and callback
            // are built around null.
            if (viewModel != null) {
                // read viewModel.badgeCommand
                viewModelBadgeCommand = viewModel.badgeCommand;
                // read viewModel.tabCommand
                viewModelTabCommand = viewModel.tabCommand;
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        this.bottomNavigation.setTabSelectedListener(new NavigationListener(viewModelTabCommand));
        ViewPager2 pager = this.viewPager;
        if (pager instanceof ViewPager2) {
            // The pager keeps every registered callback, so the one added by the previous rebind
            // is unregistered before the new one is added.
            if (mPageCallback != null) {
                pager.unregisterOnPageChangeCallback(mPageCallback);
            }
            mPageCallback = new PageCallback(viewModelBadgeCommand);
            pager.registerOnPageChangeCallback(mPageCallback);
        }
        // a ViewPager2 is never a ViewPager, so this branch does not run
        if ((Object) pager instanceof ViewPager) {
            ((ViewPager) (Object) pager).addOnPageChangeListener(new PageChangeListener(null, viewModelBadgeCommand, null));
        }
    }
  }

  // callback registered on the pager by the last rebind
  @Nullable
  private ViewPager2.OnPageChangeCallback mPageCallback;
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
