/*
 * Concrete binding for crop_result_view. It maps the inflated views into a slot array and passes
 * them to the parent's fields. The layout declares no variables, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public class CropResultViewBindingImpl extends CropResultViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The TextView with this id takes slot 1 and the root takes slot 0, which gives the array
        // size of 2 used by mapBindings.
        sViewsWithIds.put(R.id.translation_result_translate_textview, 1);
    }

    /**
     * Starts with every bit set, so a rebind is pending from the moment of creation.
     */
    private long mDirtyFlags = -1L;

    public CropResultViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CropResultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the root's tag after mapBindings has read it; setRootTag then attaches this
        // binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; hasPendingBindings returns true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Nothing is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change is never reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
