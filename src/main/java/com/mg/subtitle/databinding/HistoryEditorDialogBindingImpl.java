/*
 * Concrete binding for history_editor_dialog that maps the layout's views into a ten-entry
 * bindings array with ViewDataBinding.mapBindings, then hands each slot to the base constructor.
 * Slot 0 is the root and becomes dialogLayout. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only state. No variables or observed fields are bound.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

public class HistoryEditorDialogBindingImpl extends HistoryEditorDialogBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids take slots 1 to 9. For example, translation_result_source_textview takes slot
        // 3, which the constructor casts to EditText as sourceEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.translation_result_source_flag_textview, 2);
        sViewsWithIds.put(R.id.translation_result_source_textview, 3);
        sViewsWithIds.put(R.id.translation_result_translate_flag_textview, 4);
        sViewsWithIds.put(R.id.translation_result_translate_textview, 5);
        sViewsWithIds.put(R.id.space_center, 6);
        sViewsWithIds.put(R.id.cancel_textview, 7);
        sViewsWithIds.put(R.id.space_view, 8);
        sViewsWithIds.put(R.id.comfirm_textview, 9);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public HistoryEditorDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array size of 10 covers the nine id slots plus the root in slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HistoryEditorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base parameters: 7, 9, 0, 6, 8, 1, 2, 3, 4, 5. Swapping two
        // entries would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tag that mapBindings read to place the root in slot 0.
        this.dialogLayout.setTag(null);
        // Records this binding on the root view so lookups on that view find this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that also guards invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag bit, since there is no per-variable tracking.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {

        // Accepts every variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        // Returns false because no local fields are registered, as the count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
