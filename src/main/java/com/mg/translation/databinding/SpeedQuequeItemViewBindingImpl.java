/*
 * Fills SpeedQuequeItemViewBinding from an inflated item view. mapBindings produces a two-slot
 * array, with the root LinearLayout at slot 0 and the text_name view at slot 1, and the
 * constructor hands both to the base class. The layout has no variables or observers, so the
 * binding lifecycle only sets and clears mDirtyFlags.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mg.translation.R;

public class SpeedQuequeItemViewBindingImpl extends SpeedQuequeItemViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 1 is read back below as textName. Adding another ID here means growing the array
        // size passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.text_name, 1);
    }

    private long mDirtyFlags = -1L;

    public SpeedQuequeItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private SpeedQuequeItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs and zeroes the flag.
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
