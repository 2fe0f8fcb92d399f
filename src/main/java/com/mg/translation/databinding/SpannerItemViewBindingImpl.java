/*
 * Implements the spanner item binding for a layout whose root view is the TextView itself, so the
 * bindings array has a single slot. The layout has no expressions, so the rebind cycle only sets
 * and clears mDirtyFlags.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SpannerItemViewBindingImpl extends SpannerItemViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Null because no child view needs lookup by ID; mapBindings fills only slot 0, with the root.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1L;

    public SpannerItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private SpannerItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the marker tag left on the root for mapping, then tags root with this binding so
        // later lookups on the view return it.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted but stores nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
