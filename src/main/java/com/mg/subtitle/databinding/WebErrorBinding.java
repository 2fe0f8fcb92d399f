/*
 * Finds the six views declared by WebFragmentBinding in an inflated tree and hands them to that
 * class: a ConstraintLayout root, the X5WebView, an error panel with image and refresh view, and a
 * progress bar. It has no variables and no observed fields, so its rebind cycle only moves
 * mDirtyFlags between pending and clean.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mg.subtitle.R;

public class WebErrorBinding extends WebFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.net_error_layout, 2);
        sViewsWithIds.put(R.id.image_error, 3);
        sViewsWithIds.put(R.id.refresh_btn, 4);
        sViewsWithIds.put(R.id.my_progress, 5);
    }
    // 0 once bindings have been executed, non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public WebErrorBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 slots: the root in slot 0, then webview, net_error_layout, image_error, refresh_btn
        // and my_progress in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matched to WebFragmentBinding's parameters: imageError gets slot 3, progressBar slot 5,
        // netErrorLayout slot 2, refreshButton slot 4, rootLayout slot 0 and webView slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mg.subtitle.web.base.X5WebView) bindings[1]
            );
        // rootLayout is slot 0, the root itself; its tag is cleared before setRootTag ties root to
        // this binding.
        rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            mDirtyFlags = 0;
        }
    }
}
