/*
 * Wraps a RelativeLayout root and two ImageViews (ids iv_capture and prpgressbar) and passes both
 * images up to FloatCaptureBinding's constructor. Construction maps the view tree into a
 * three-slot array, keeps the root, tags it and schedules a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock. No variables
 * are bound, so executeBindings only clears the flags.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.translation.R;

public class CaptureViewBindingImpl extends FloatCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array that mapBindings returns. The root always takes slot 0, so
        // iv_capture goes to 1 and prpgressbar to 2, which gives the array size of 3 passed below.
        sViewsWithIds.put(R.id.iv_capture, 1);
        sViewsWithIds.put(R.id.prpgressbar, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public CaptureViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private CaptureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; onFieldChange returns false because none
        // are registered.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root view so later lookups on that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned. It turns the initial -1 flags into 1 and
        // asks for a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
