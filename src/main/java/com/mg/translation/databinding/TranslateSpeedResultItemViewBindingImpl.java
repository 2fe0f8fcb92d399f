/*
 * Concrete binding for translate_speed_result_item_view. Four TextViews with ids take slots 1 to
 * 4, and mapBindings collects them with the root in slot 0. The private constructor passes them to
 * the parent's fields in that order. The layout binds no variables, so the dirty flag only tracks
 * whether a rebind is pending until executeBindings clears it.
 */
package com.mg.translation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mg.translation.R;

public class TranslateSpeedResultItemViewBindingImpl extends TranslateSpeedResultItemViewBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor. The root plus these
        // four gives the count of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.translation_result_source_flag_textview, 1);
        sViewsWithIds.put(R.id.translation_result_source_textview, 2);
        sViewsWithIds.put(R.id.translation_result_translate_flag_textview, 3);
        sViewsWithIds.put(R.id.translation_result_translate_textview, 4);
    }

    /**
     * -1L sets every bit, so the binding counts as pending until invalidateAll narrows the flag to
     * 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public TranslateSpeedResultItemViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                   @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TranslateSpeedResultItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, and false once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
