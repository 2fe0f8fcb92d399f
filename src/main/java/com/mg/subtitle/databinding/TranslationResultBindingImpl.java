/*
 * Concrete binding that extends HistoryDetailItemViewBinding and maps six views through
 * ViewDataBinding.mapBindings. Slots 1 to 5 go to the base constructor, and the root LinearLayout
 * in slot 0 is kept privately as rootLayout2. A single dirty flag set by invalidateAll and cleared
 * by executeBindings records whether a rebind is pending, and nothing else is bound.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

/**
 * The base class receives a RelativeLayout and four TextViews in slot order, from 1 to 5.
 */
public class TranslationResultBindingImpl extends HistoryDetailItemViewBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, translation_result_translate_textview takes slot 5, the last view passed to
        // the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.translation_result_source_flag_textview, 2);
        sViewsWithIds.put(R.id.translation_result_source_textview, 3);
        sViewsWithIds.put(R.id.translation_result_translate_flag_textview, 4);
        sViewsWithIds.put(R.id.translation_result_translate_textview, 5);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout2;

    public TranslationResultBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array size of 6 covers the five id slots plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TranslationResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings, the slots here go up in plain order from 1 to 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is held only here, because the base constructor has no parameter for the root.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that also guards writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag bit, since nothing is tracked per variable.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {

        // Reports success for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        // Returns false because the local-field count given to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag, so hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
