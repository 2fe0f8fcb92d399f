/*
 * Builds the start_tips_view binding from a two-slot array: viewIdMap puts R.id.tips_view in slot
 * 1, and mapBindings places the root in slot 0. Both go to the StartTipsViewBinding constructor,
 * which keeps the root as its rootLayout field. Nothing is bound, so dirtyFlags only moves between
 * 1 from invalidateAll and 0 from executeBindings.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class StartTipsViewBindingImpl extends StartTipsViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tips_view, 1);
    }


    /**
     * Set to -1 so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing anything.
        return true;
    }

    public StartTipsViewBindingImpl(@Nullable DataBindingComponent component,
                                    @NonNull View root) {
        // The size 2 is one mapped id plus the root.
        this(component, root, mapBindings(component, root, 2, bindingComponent, viewIdMap));
    }
    private StartTipsViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // rootLayout is the inherited field that super has just set from bindings[0], so this call
        // has to come after the super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
