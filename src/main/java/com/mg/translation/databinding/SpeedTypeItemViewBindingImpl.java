/*
 * Data-binding implementation for a list row made of a text and an image. The constructor collects
 * the row's views into a slot array by id, passes them to the parent binding and marks the binding
 * dirty. The layout declares no variables, so setVariable ignores its input and executeBindings
 * only clears the dirty flag.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

/**
 * Maps the two child ids of speed_type_item_view; the row root (id layout) is slot 0. No variables.
 */
public class SpeedTypeItemViewBindingImpl extends SpeedTypeItemViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills, and the constructor casts slot 1 to
        // TextView and slot 2 to ImageView, so a change here must match there.
        VIEWS_WITH_IDS.put(R.id.textview, 1);
        VIEWS_WITH_IDS.put(R.id.free_view, 2);
    }

    /**
     * -1 sets every bit dirty until invalidateAll sets it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public SpeedTypeItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root in slot 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private SpeedTypeItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
        // Returns true for any id without storing anything.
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
