/*
 * Holds the member-list layout with no live bindings. It maps five view slots, passes the four
 * non-root ones to the parent class and keeps the root LinearLayout. setVariable accepts id 45
 * without storing it or setting a bit, and executeBindings only clears the dirty bits, so the
 * views keep what the layout gives them.
 */
package com.jw.smartcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.view.CustomTextView;
import com.jw.smartcloud.viewmodel.contacts.SelectMemberListVM;

public class ActivitySelectMemberListBindingImpl extends ActivitySelectMemberListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All four non-root slots are found through this table, since none of them has an
        // expression.
        sViewsWithIds.put(2131297125, 1);
        sViewsWithIds.put(2131296620, 2);
        sViewsWithIds.put(2131297141, 3);
        sViewsWithIds.put(2131297130, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySelectMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySelectMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2, so hasPendingBindings reports true until the first executeBindings pass zeroes
        // the flags.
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
        // true tells the caller that id 45 belongs to this layout, even though no rebind is
        // requested.
        if (45 == variableId) {
            // the view model is accepted but not kept, nothing in this layout reads it
            SelectMemberListVM viewModel = (SelectMemberListVM) variable;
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
        synchronized(this) {
            // Zeroing the flags is the whole pass; it ends the pending state without touching any
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
