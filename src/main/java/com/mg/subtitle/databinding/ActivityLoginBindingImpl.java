/*
 * Connects the login layout's views to the fields of ActivityLoginBinding and runs the binding
 * library's dirty-flag cycle. A static table gives each view that has an id a slot number, and
 * mapBindings fills an array by those slots. The private constructor then casts each slot into its
 * field. The layout has no variables or observable fields, so a rebind only clears the dirty flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

public class ActivityLoginBindingImpl extends com.mg.subtitle.databinding.ActivityLoginBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout, which is not in this table. The seven views with
        // ids take slots 1 to 7, hence the array size 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.wx_textview, 2);
        sViewsWithIds.put(R.id.qq_textview, 3);
        sViewsWithIds.put(R.id.privacy_layout, 4);
        sViewsWithIds.put(R.id.privacy_check_box, 5);
        sViewsWithIds.put(R.id.user_textview, 6);
        sViewsWithIds.put(R.id.privacy_textview, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each slot cast must match the view's type in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on that view, so a
        // later lookup from the root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the starting value of -1 and the 1 that invalidateAll sets count as pending;
            // only executeBindings brings the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
