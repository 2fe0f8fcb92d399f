/*
 * Locates a RelativeLayout root, a text view, a pay_month button and a download image in an
 * inflated tree and hands them to BottomItemBinding. It has no variables or observed fields, so
 * rebinding only clears mDirtyFlags.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class DownloadPayBinding extends BottomItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textview, 1);
        sViewsWithIds.put(R.id.pay_month, 2);
        sViewsWithIds.put(R.id.download_view, 3);
    }
    // 0 once bindings have been executed, non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public DownloadPayBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the root, then textview, pay_month and
        // download_view take slots 1 to 3 as set in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (download_view)
        // becomes downloadView and slot 0, the root, becomes container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        container.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
        // localFieldCount is 0, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
