/*
 * Connects a RelativeLayout root and two ImageViews (ids iv_capture and prpgressbar) to
 * FloatSpeedCaptureBinding. The constructor maps the tree into three slots, sends slot 1 to
 * captureImage and slot 2 to progressImage, keeps the root, tags it and requests a first rebind.
 * The dirty-flag methods share mDirtyFlags under the instance lock, and a rebind only clears it
 * because no variables exist.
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

public class FloatSpeedCaptureBindingImpl extends FloatSpeedCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0, so iv_capture is 1 and prpgressbar is 2, which gives the array
        // size of 3 passed below.
        sViewsWithIds.put(R.id.iv_capture, 1);
        sViewsWithIds.put(R.id.prpgressbar, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    public FloatSpeedCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private FloatSpeedCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base parameters: slot 1 goes to captureImage and slot 2 to
        // progressImage.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so all fields exist first; it turns the initial -1 flags into 1 and
        // schedules a rebind.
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
            // No expressions are bound, so a rebind just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
