/*
 * Maps the history name editor dialog's views into the fields of HistoryNameEditorDialogBinding
 * and keeps the rebind flag that the data binding library checks. Each id gets a slot, mapBindings
 * collects the views into a 7-slot array, and the private constructor casts them in the base
 * constructor's parameter order. There are no variables or observed fields, so a rebind only
 * clears the flag.
 */
package com.mg.subtitle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.mg.subtitle.R;

/**
 * rootLayout is slot 0, the root of history_name_editor_dialog.
 */
public class HistoryNameEditorDialogBindingImpl extends HistoryNameEditorDialogBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views with ids take slots 1 to 6. The root RelativeLayout fills slot 0 and is passed
        // to the base class as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.title_edittext, 2);
        sViewsWithIds.put(R.id.space_center, 3);
        sViewsWithIds.put(R.id.cancel_textview, 4);
        sViewsWithIds.put(R.id.space_view, 5);
        sViewsWithIds.put(R.id.comfirm_textview, 6);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public HistoryNameEditorDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryNameEditorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: cancel (4) and
        // confirm (6) come before the root (0), the two spacers (3 and 5), the edit text (2) and
        // the title (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // There is no separate root field here; the root is reached through rootLayout. Its tag is
        // cleared before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Any variable id is accepted and ignored, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to update, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
