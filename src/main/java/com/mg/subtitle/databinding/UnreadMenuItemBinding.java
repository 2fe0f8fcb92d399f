/*
 * Finds a ConstraintLayout root, two images and two text views in an inflated tree and passes all
 * five to PersonalItemMenuBinding. It holds no variables and observes no fields, so its rebind
 * cycle only sets and clears mDirtyFlags.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class UnreadMenuItemBinding extends PersonalItemMenuBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_arrow_right, 3);
        sViewsWithIds.put(R.id.tvUnRead, 4);
    }
    // 0 once bindings have been executed, non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public UnreadMenuItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 slots: slot 0 is the root, then iv_icon, tv_title, iv_arrow_right and tvUnRead take
        // slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnreadMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 3, 1, 0, 2, 4, that is iv_arrow_right, iv_icon, the root,
        // tv_title, tvUnRead.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // menuLayout is a superclass field; its tag is cleared before setRootTag ties root to this
        // binding.
        menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there is nothing to observe, so this reports no change for every
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
