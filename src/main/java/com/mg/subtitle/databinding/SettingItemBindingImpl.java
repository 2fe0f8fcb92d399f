/*
 * Concrete binding for a six-view layout whose ids include iv_icon, tv_title, tv_dest,
 * iv_arrow_right and bottm_sapce. It extends ContrastItemViewBinding, and
 * ViewDataBinding.mapBindings fills a six-entry bindings array that the constructor passes up. A
 * dirty flag set by invalidateAll and cleared by executeBindings tracks a pending rebind. No
 * variables or observed fields are bound.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

/**
 * The superclass constructor takes the six views in the order that the private constructor passes
 * them.
 */
public class SettingItemBindingImpl extends ContrastItemViewBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids take slots 1 to 5, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_dest, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
        sViewsWithIds.put(R.id.bottm_sapce, 5);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public SettingItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array size of 6 covers the five id slots plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in the order 5, 4, 1, 0, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the inherited constraintLayout view, the root in slot 0, which
        // mapBindings used to find it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {

        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        // No local fields are observed, with a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, which is the only work a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
